/*
 * Tests the supplier side of the app against the test server. login writes the session into kv and
 * the server's supplier row, so that MainActivity starts as a supplier. Helpers read and edit the
 * server's JSON data under its lock, tap tabs, tiles and row buttons, and wait until
 * fragment-backed lists show an expected row count. Order pages are found by the "f" + position
 * tags that FragmentStateAdapter gives its fragments. laidOut forces the lists to lay out so that
 * child k is row k. Some tests edit server data before launch, so the app loads the changed rows.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.Phase_II_File.MyFile.new_my_info_Activity;
import com.garvaren.tripleader.Phase_II_File.ScanCode.DefinedActivity;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

/** Supplier workbench, orders and 'my' in both supplier layouts; the supplier's web links are in WebTest. */
public class SupplierTest extends AppTestBase {
    /**
     * Granted only in the album test. The permission test leaves them denied so that the app's
     * request prompt appears.
     */
    static final String[] SCAN_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /**
     * Returns the live row, not a copy, so tests that add to it change what the server serves.
     * getAsString also turns numeric ids into text, so "7" matches Id 7.
     */
    private static JsonObject row(String list, String key, String value) {
        synchronized (server) {
            for (com.google.gson.JsonElement e : server.db().getAsJsonArray(list)) {
                if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
            }
        }
        // A missing row fails the test at once rather than returning null.
        throw new AssertionError("no " + list + " " + value);
    }

    /** Stores what the account login leaves behind: token, gysinfoModel, layout 1. */
    private static void login(String account) {
        JsonObject su;
        synchronized (server) {
            // Deep-copied so that removing Password and adding Token leave the server's row
            // untouched.
            su = row("suppliers", "AccountName", account).deepCopy();
        }
        su.remove("Password");
        su.addProperty("Token", server.tokenFor(account));
        // The session keys the app reads at launch. The logout test expects l_r_select_bool to
        // become -1 and the other two to be emptied.
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 1);
        kv().encode("token", su.get("Token").getAsString());
        kv().encode("gysinfoModel", su.toString());
    }

    private MainActivity supplier(String account) {
        // The session must be stored before launch, because the activity reads it as it starts.
        login(account);
        return launch(MainActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    private static void settle() {
        // Lets 300 ms of main-looper time pass, then delivers server replies, so that posted work
        // and responses both land.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        settleReplies();
    }

    private static void tab(MainActivity main, int index) {
        ((ViewGroup) view(main, R.id.tabbar)).getChildAt(index).performClick();
        settle();
    }

    private static String tabs(ViewGroup bar) {
        StringBuilder sb = new StringBuilder();
        // Builds one label per tab separated by spaces, for example "全部 待确认 待取车 待还车 售后".
        for (int i = 0; i < bar.getChildCount(); i++) sb.append(' ').append(first(bar.getChildAt(i)));
        return sb.toString().trim();
    }

    /**
     * Depth-first search for the first non-empty text. A TextView itself returns its text even
     * when that text is empty, and a view with no text gives null.
     */
    private static String first(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = first(((ViewGroup) v).getChildAt(i));
            if (t != null && !t.isEmpty()) return t;
        }
        return null;
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // A 1080 × 20000 px exact box is tall enough for every row of these short lists to be
        // bound. Without it, an unlaid-out RecyclerView has no children to read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The list of order page i once it shows n rows. */
    private static RecyclerView page(MainActivity main, int i, int n) {
        // Waits until page i's fragment exists with a view and exactly n rows. A list that stays
        // at any other count keeps the wait going.
        waitUntil("page " + i, () -> {
            Fragment f = main.neworderfragment.getChildFragmentManager().findFragmentByTag("f" + i);
            return f != null && f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.tableView)).getAdapter().getItemCount() == n;
        });
        // Looked up again after the wait, because the lambda's fragment is not visible here.
        Fragment f = main.neworderfragment.getChildFragmentManager().findFragmentByTag("f" + i);
        return laidOut(f.getView().findViewById(R.id.tableView));
    }

    /** The renters of the laid-out rows, e.g. "陈先生 刘女士". */
    private static String renters(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < rv.getChildCount(); k++) {
            // Drops the "承租人：" label so that only the renter's name is compared.
            sb.append(' ').append(((TextView) rv.getChildAt(k).findViewById(R.id.chengzuren_text)).getText().toString().replace("承租人：", ""));
        }
        return sb.toString().trim();
    }

    private static int currentPage(MainActivity main) {
        return ((ViewPager2) view(main, R.id.viewpager)).getCurrentItem();
    }

    private static Intent started(Activity a) {
        // peek leaves the intent queued, and get then consumes it, so the next call sees the next
        // started activity.
        waitUntil("an activity started", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps a counter tile once the order pages have loaded (a first load would race with the tile's filtered one). */
    private static void tapTile(MainActivity main, RecyclerView grid, int tile) {
        // Opening the orders tab and waiting for the after-sales page's 3 rows makes the pages'
        // first loads finish before the tile applies its filter.
        tab(main, 1);
        page(main, 4, 3);
        tab(main, 0);
        // The grid must have more items than the tile index before the tile can be laid out and
        // clicked.
        waitUntil("tiles", () -> grid.getAdapter().getItemCount() > tile);
        laidOut(grid).getChildAt(tile).performClick();
        settle();
    }

    private static void button(View row, String title) {
        // Finds the row's action button by its exact text. Every child of right_btnsView is
        // assumed to be a TextView.
        ViewGroup buttons = row.findViewById(R.id.right_btnsView);
        for (int k = 0; k < buttons.getChildCount(); k++) {
            if (((TextView) buttons.getChildAt(k)).getText().toString().equals(title)) {
                buttons.getChildAt(k).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no button " + title);
    }

    private static int orderState(int id) {
        synchronized (server) {
            // Reads the order's State as stored on the server after the app's request.
            return row("orders", "Id", "" + id).get("State").getAsInt();
        }
    }

    private static void pickDate(int dayOffset) {
        // dayOffset counts from today, so pickDate(1) picks tomorrow. The latest dialog must be
        // the wheel DatePicker, or the cast fails.
        LocalDate d = LocalDate.now().plusDays(dayOffset);
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(DateEntity.target(d.getYear(), d.getMonthValue(), d.getDayOfMonth()));
        picker.getOkView().performClick();
        idle();
    }

    // ---- workbench ----

    @Test
    public void selfOperatedStoreSeesMaskedPhoneAndItsScanInTwoTabs() {
        MainActivity main = supplier("zy001");
        assertEquals("\u5de5\u4f5c\u53f0 \u6211\u7684", tabs(view(main, R.id.tabbar)));
        // This account's phone is shown with its middle digits masked, while gys001 below shows
        // its number in full.
        assertEquals("138*****000", text(main, R.id.phoneTitle));
        assertEquals("拉萨自营店", text(main, R.id.mendianName));
        // The self-operated layout shows its own scan entry and hides the message icon and the
        // gongyingshang view.
        assertEquals(View.VISIBLE, view(main, R.id.ZY_saomaView).getVisibility());
        assertEquals(View.GONE, view(main, R.id.message_home_image).getVisibility());
        assertEquals(View.GONE, view(main, R.id.gongyingshang_View).getVisibility());
    }

    @Test
    public void countersComeFromTheStatistics() {
        MainActivity main = supplier("gys001");
        assertEquals("\u9996\u9875 \u4efb\u52a1 \u6d88\u606f \u6211\u7684", tabs(view(main, R.id.tabbar)));
        assertEquals("13812345678", text(main, R.id.phoneTitle));
        assertEquals(View.GONE, view(main, R.id.ZY_saomaView).getVisibility());
        RecyclerView orders = view(main, R.id.itemTableView1), matters = view(main, R.id.itemTableView2);
        // Five order counters and two matter counters are expected once the statistics reply has
        // arrived.
        waitUntil("tiles", () -> orders.getAdapter().getItemCount() == 5 && matters.getAdapter().getItemCount() == 2);
        StringBuilder sb = new StringBuilder();
        for (RecyclerView rv : new RecyclerView[]{laidOut(orders), laidOut(matters)}) {
            for (int k = 0; k < rv.getChildCount(); k++) {
                // down_title is appended before top_title, giving label then count, for example
                // "待确认2".
                sb.append(((TextView) rv.getChildAt(k).findViewById(R.id.down_title)).getText())
                        .append(((TextView) rv.getChildAt(k).findViewById(R.id.top_title)).getText()).append(' ');
            }
        }
        assertEquals("待确认2 待排车2 待排司机2 提前还车1 延迟还车1 取车提醒1 还车提醒1", sb.toString().trim());
    }

    @Test
    public void typedCustomerCodeOpensItsPage() {
        MainActivity main = supplier("gys001");
        EditText code = view(main, R.id.yzm_edit);
        // An unknown code only shows a toast. Code 100001 opens order 1's page in the web view.
        code.setText("999999");
        view(main, R.id.yanzheng_image).performClick();
        waitForToast("核销码无效");
        code.setText("100001");
        view(main, R.id.yanzheng_image).performClick();
        Intent web = started(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("StrURL").endsWith("/web/order_info.html?Id=1"));
    }

    @Test
    public void scannedAlbumPictureGoesTheSameWay() throws Exception {
        MainActivity main = supplier("zy001");
        // With the scan permissions already granted, the tap goes straight to the scanner without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SCAN_PERMISSIONS);
        view(main, R.id.ZY_saomaView).performClick();
        // The scan intent is kept so that the scanner's result can later be handed back to main as
        // its reply.
        Intent scan = shadowOf(main).peekNextStartedActivity();
        Activity scanner = follow(main);
        assertTrue(scanner instanceof DefinedActivity);
        view(scanner, R.id.img_btn).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Draws a 200 × 200 QR code for "200001", one pixel per module (black or white), and saves
        // it as a PNG for the album pick.
        BitMatrix m = new QRCodeWriter().encode("200001", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File f = new File(scanner.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the scanner's pick with the file URI. The scanner must decode it and finish.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertTrue(scanner.isFinishing());
        // Feeds the scanner's result code and intent back to main, which then opens order 8's
        // page.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertTrue(started(main).getStringExtra("StrURL").endsWith("/web/order_info.html?Id=8"));
    }

    @Test
    public void scanAsksForPermissionsFirstAndWantsACodeInThePicture() throws Exception {
        MainActivity main = supplier("gys001");
        // Without the permissions, a "提示" prompt explains the camera request and nothing is
        // started.
        view(main, R.id.Saoma_view).performClick();
        idle();
        assertEquals("提示", text(main, R.id.update_title));
        assertTrue(text(main, R.id.tisp_con).startsWith("相机权限的申请"));
        assertTrue(shadowOf(main).peekNextStartedActivity() == null);

        // The scanner is launched directly so that the no-code path can be tested without the
        // permission flow.
        Activity scanner = launch(DefinedActivity.class);
        view(scanner, R.id.img_btn).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        File f = new File(scanner.getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank 50 × 50 bitmap holds no code, so the scanner shows a toast and stays open.
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertEquals("未识别到二维码！", lastToast());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void pendingMatterTileOpensItsOrderTabFiltered() {
        MainActivity main = supplier("gys001");
        tapTile(main, view(main, R.id.itemTableView2), 0);   // 取车提醒
        // The first matter tile switches to order page 2 and filters it down to one renter.
        assertEquals(2, currentPage(main));
        assertEquals("赵先生", renters(page(main, 2, 1)));
    }

    @Test
    public void pendingOrderTilesPickTabAndFilterByType() {
        MainActivity main = supplier("gys001");
        RecyclerView orders = view(main, R.id.itemTableView1);
        tapTile(main, orders, 1);   // 待排车: all orders, CarState 2
        assertEquals(0, currentPage(main));
        assertEquals("周女士 陈先生", renters(page(main, 0, 2)));
        tapTile(main, orders, 3);   // 提前还车: after-sales, ChangeType 2, AuditState 1
        assertEquals(4, currentPage(main));
        assertEquals("吴先生", renters(page(main, 4, 1)));
    }

    @Test
    public void messageIconOpensTheMessageTab() {
        MainActivity main = supplier("gys001");
        // The icon swaps the home fragment out for the message fragment rather than starting an
        // activity.
        view(main, R.id.message_home_image).performClick();
        settle();
        assertTrue(main.newmessageFragment.isResumed());
        assertFalse(main.newhomeFragment.isAdded());
    }

    // ---- orders ----

    @Test
    public void orderTabsListByStateWithAfterSalesForTheRight() {
        MainActivity main = supplier("gys001");
        tab(main, 1);
        assertEquals("全部 待确认 待取车 待还车 售后", tabs(view(main, R.id.rectflow)));
        // The "all" page lists all seven seeded orders. The state pages below list subsets.
        assertEquals(7, page(main, 0, 7).getAdapter().getItemCount());
        RecyclerView confirm = page(main, 1, 2);
        assertEquals("刘女士 陈先生", renters(confirm));
        // Each row also shows its state text.
        assertEquals("待确认", ((TextView) confirm.getChildAt(0).findViewById(R.id.order_status_text)).getText().toString());
        assertEquals("郑女士 吴先生", renters(page(main, 3, 2)));
        assertEquals("冯先生 郑女士 吴先生", renters(page(main, 4, 3)));
    }

    @Test
    public void withoutTheChangeRightThereIsNoAfterSalesTab() {
        synchronized (server) {
            // JsonObject.add replaces the existing Rights with an empty array, which takes away
            // the right that adds the after-sales tab.
            row("suppliers", "AccountName", "gys001").add("Rights", new com.google.gson.JsonArray());
        }
        MainActivity main = supplier("gys001");
        tab(main, 1);
        assertEquals("全部 待确认 待取车 待还车", tabs(view(main, R.id.rectflow)));
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        synchronized (server) {
            // Five copies of order 7 with Ids 20–24 bring the list to 12 orders. The first page
            // shows 10, a load-more brings 2 more, and the next load-more finds none.
            for (int k = 0; k < 5; k++) {
                JsonObject o = row("orders", "Id", "7").deepCopy();
                o.addProperty("Id", 20 + k);
                server.db().getAsJsonArray("orders").add(o);
            }
        }
        MainActivity main = supplier("gys001");
        tab(main, 1);
        // Taken right after the tab switch, while page 0's fragment view is already present.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh =
                main.neworderfragment.getChildFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.refresh);
        page(main, 0, 10);
        refresh.autoLoadMore();
        page(main, 0, 12);
        refresh.autoLoadMore();
        waitForToast("没有更多数据了");
        assertEquals(12, page(main, 0, 12).getAdapter().getItemCount());
    }

    @Test
    public void anOrderOpensItsDetailsPage() {
        synchronized (server) {
            // Clearing order 1's InfoUrl makes its row give a toast instead of a page.
            row("orders", "Id", "1").addProperty("InfoUrl", "");
        }
        MainActivity main = supplier("gys001");
        tab(main, 1);
        RecyclerView confirm = page(main, 1, 2);
        confirm.getChildAt(0).performClick();   // 刘女士
        Intent web = started(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("StrURL").endsWith("/web/order_info.html?Id=2"));
        confirm.getChildAt(1).performClick();   // 陈先生, no InfoUrl
        assertEquals("暂无详情！", lastToast());
    }

    @Test
    public void phoneIconCallsTheRenter() {
        MainActivity main = supplier("gys001");
        tab(main, 1);
        View row = page(main, 1, 2).getChildAt(0);
        row.findViewById(R.id.phone_image_view).performClick();
        idle();
        // The first tap only asks for the dial permission. After the permission is granted, the
        // same tap starts a dial intent with the renter's number.
        assertEquals("使用此功能需要申请拨号权限，是否申请？", text(main, R.id.tisp_con));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.phone_image_view).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000003", dial.getDataString());
    }

    @Test
    public void buttonsConfirmAndCancelOrdersAfterAsking() {
        MainActivity main = supplier("gys001");
        tab(main, 1);
        RecyclerView confirm = page(main, 1, 2);
        button(confirm.getChildAt(0), "确认订单");   // 刘女士, order 2
        assertEquals("是否确认订单？", text(main, R.id.tisp_con));
        view(main, R.id.login_out_btn_ok).performClick();
        waitForToast("订单已确认");
        // Confirming moves order 2 to State 3 and cancelling moves order 1 to State 6. Both leave
        // the "to confirm" state, so a refresh empties page 1.
        assertEquals(3, orderState(2));
        button(confirm.getChildAt(1), "取消订单");   // 陈先生, order 1
        assertEquals("是否取消订单？", text(main, R.id.tisp_con));
        view(main, R.id.login_out_btn_ok).performClick();
        waitForToast("订单已取消");
        assertEquals(6, orderState(1));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) ((View) confirm.getParent()).findViewById(R.id.refresh)).autoRefresh();
        page(main, 1, 0);
    }

    @Test
    public void afterSalesButtonsApproveAndRefund() {
        MainActivity main = supplier("gys001");
        tab(main, 1);
        RecyclerView changes = page(main, 4, 3);
        button(changes.getChildAt(1), "审核通过");   // 郑女士, change 2
        waitForToast("审核通过");
        button(changes.getChildAt(0), "退款");   // 冯先生, change 3
        waitForToast("退款成功");
        synchronized (server) {
            // The server records the approval as AuditState 2 and the refund as Refunded 1.
            assertEquals(2, row("changes", "Id", "2").get("AuditState").getAsInt());
            assertEquals(1, row("changes", "Id", "3").get("Refunded").getAsInt());
        }
    }

    @Test
    public void searchTextFiltersAllOrdersFromAnyTab() {
        MainActivity main = supplier("gys001");
        tab(main, 1);
        page(main, 0, 7);
        ((ViewGroup) view(main, R.id.rectflow)).getChildAt(2).performClick();
        settle();
        EditText search = view(main, R.id.filter_edit);
        search.setText("陈先生");
        settle();
        assertEquals(0, currentPage(main));
        assertEquals("陈先生", renters(page(main, 0, 1)));
        // A plate number is also matched, here by sending the IME search action instead of relying
        // on the text change.
        search.setText("川A88888");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("赵先生", renters(page(main, 0, 1)));
    }

    @Test
    public void filterSheetChoicesFilterTheList() {
        MainActivity main = supplier("gys001");
        tab(main, 1);
        page(main, 0, 7);
        view(main, R.id.shaixuan_view).performClick();
        // The filter sheet is built asynchronously, so its list is waited for before use.
        waitUntil("sheet", () -> main.getWindow().getDecorView().findViewById(R.id.sx_tableView0) != null);
        settle();
        RecyclerView states = laidOut(view(main, R.id.sx_tableView0));
        // Row 1 of the state choices is "待取车". Picking it, with a pick-up start date of tomorrow,
        // leaves one order.
        assertEquals("待取车", ((TextView) states.getChildAt(1).findViewById(R.id.title_sx)).getText().toString());
        states.getChildAt(1).performClick();
        view(main, R.id.quche_date_1).performClick();
        pickDate(1);
        view(main, R.id.wancheng_Image).performClick();
        settle();
        assertEquals("周女士", renters(page(main, 0, 1)));   // 待取车 and picked up from tomorrow on
        view(main, R.id.shaixuan_view).performClick();
        waitUntil("sheet", () -> main.getWindow().getDecorView().findViewById(R.id.chongzhi_Image) != null);
        // Reopening the sheet and pressing reset brings back all seven orders.
        view(main, R.id.chongzhi_Image).performClick();
        settle();
        page(main, 0, 7);
    }

    @Test
    public void anEndDateBeforeTheStartIsRefused() {
        MainActivity main = supplier("gys001");
        tab(main, 1);
        view(main, R.id.shaixuan_view).performClick();
        waitUntil("sheet", () -> main.getWindow().getDecorView().findViewById(R.id.songche_date_1) != null);
        view(main, R.id.songche_date_1).performClick();
        // The start is set to today + 3, then an end of today + 1 is refused. The start label
        // keeps its unpadded y-M-d text and the end label keeps its placeholder.
        pickDate(3);
        view(main, R.id.songche_date_2).performClick();
        pickDate(1);
        assertEquals("截止日期不能小于起始日期！", lastToast());
        LocalDate start = LocalDate.now().plusDays(3);
        assertEquals(start.getYear() + "-" + start.getMonthValue() + "-" + start.getDayOfMonth(), text(main, R.id.songche_date_1));
        assertEquals("结束日期", text(main, R.id.songche_date_2));
    }

    // ---- my ----

    @Test
    public void myPageShowsTheSupplierAndOpensTheProfile() {
        MainActivity main = supplier("gys001");
        tab(main, 3);
        // On the "my" tab, phoneTitle shows the supplier's name rather than a phone.
        assertEquals("王经理", text(main, R.id.phoneTitle));
        view(main, R.id.touxiangView).performClick();
        Activity info = follow(main);
        assertTrue(info instanceof new_my_info_Activity);
        StringBuilder sb = new StringBuilder();
        // The six profile rows, read in order.
        for (int id : new int[]{R.id.view_right_text1, R.id.view_right_text2, R.id.view_right_text3,
                R.id.view_right_text4, R.id.view_right_text5, R.id.view_right_text6}) sb.append(text(info, id)).append(' ');
        assertEquals("王经理 运营部 成都双流店 店长 男 13812345678", sb.toString().trim());
    }

    @Test
    public void updateRowChecksTheServerVersion() {
        MainActivity main = supplier("zy001");
        // For zy001 the "my" page is the second of its two tabs.
        tab(main, 1);
        view(main, R.id.cell_title_view4).performClick();
        assertEquals("当前已是最新版本啦~", lastToast());

        // Raising the stored version makes the same row offer an update. The download URL points
        // at an image, so the later package check fails.
        GuDaConfigs.apkmessageMode.setVersioncode("99");
        GuDaConfigs.apkmessageMode.setVersion("9.9.0");
        GuDaConfigs.apkmessageMode.setDownloadurl(server.baseUrl() + "/files/seed/work1.png");   // not a package: the check refuses it
        view(main, R.id.cell_title_view4).performClick();
        idle();
        assertEquals("版本更新-9.9.0", text(main, R.id.update_title));
        view(main, R.id.login_out_btn_ok).performClick();
        // The DialogX positive button appears only after the download, so its presence means the
        // file is written.
        waitUntil("downloaded", () -> main.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive) != null);
        File apk = new File(main.getExternalFilesDir(null), "data/gudaAPP.apk");
        assertTrue(apk.length() > 0);
        // Install requests are allowed so that the flow reaches the package check instead of
        // asking for that permission.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        main.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive).performClick();
        idle();
        assertEquals("安装包校验失败", lastToast());   // not this app's package
        // A package that fails the check is deleted after the toast.
        assertFalse(apk.exists());
    }

    @Test
    public void logoutClearsTheLoginAndReturnsToLogin() {
        login("gys001");
        // Built by hand so that main's lifecycle can be paused, stopped and restarted around the
        // profile screen.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = c.get();
            tab(main, 3);
            view(main, R.id.touxiangView).performClick();
            // Main is stopped, as it would be while covered by the profile activity.
            c.pause().stop();
            Activity info = follow(main);
            view(info, R.id.login_out_btn).performClick();
            view(info, R.id.login_out_btn_ok).performClick();
            waitForToast("退出成功");
            assertTrue(info.isFinishing());
            assertEquals(-1, kv().getInt("l_r_select_bool", 0));
            // The concatenation is empty only when both keys read as empty strings and neither
            // falls back to "x".
            assertEquals("", kv().decodeString("gysinfoModel", "x") + kv().decodeString("token", "x"));
            // The server's request log shows that the app called the logout endpoint.
            assertTrue(server.requests().contains("GET /api/supplier_logout"));
            // Bringing main back after logout makes it start the login activity.
            c.restart().resume();
            assertEquals(newLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Tears main down even when an assertion failed, so the activity does not outlive the
            // test.
            c.pause().stop().destroy();
        }
    }
}
