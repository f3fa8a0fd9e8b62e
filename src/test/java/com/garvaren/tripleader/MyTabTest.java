/*
 * Drives the worker's 我的 tab and the screens it opens (home page and works, bill, profile,
 * settings, account and security, about) under Robolectric against the test server. `openMyTab`
 * logs in the seeded worker 13800000000 through `kv()`. Tests then chain `open(from, id)`, which
 * clicks a view, idles and follows the started activity, to reach each screen. Results are read
 * from views, from the started-activity queue via `started`, and from the server's JSON store via
 * `worker` and `workUrls`, taken under the server lock. Several helpers are static and
 * package-visible.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvaren.tripleader.LoginFile.login_WebView_Activity;
import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.MyFile.BillFile.my_bill_Activity;
import com.garvaren.tripleader.MyFile.BillFile.my_bill_info_Activity;
import com.garvaren.tripleader.MyFile.myHome.AboutUs.AboutUsActivity;
import com.garvaren.tripleader.MyFile.myHome.mySeting.LogoutActivity;
import com.garvaren.tripleader.MyFile.myHome.mySeting.Logout_next_Activity;
import com.garvaren.tripleader.MyFile.myHome.mySeting.Password_XG_Activity;
import com.garvaren.tripleader.MyFile.myHome.mySeting.ZS_certificationIfnoActivity;
import com.garvaren.tripleader.MyFile.myHome.mySeting.my_info_seting_Activity;
import com.garvaren.tripleader.MyFile.myHome.mySeting.my_seting_Activity;
import com.garvaren.tripleader.MyFile.myHome.mySeting.personal_profile_Activity;
import com.garvaren.tripleader.MyFile.myHome.mySeting.replace_phone_Activity;
import com.garvaren.tripleader.MyFile.myHome.myHomeActivity;
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.VideoPlayActivity;
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.photo_my_Fragment;
import com.garvaren.tripleader.MyFile.myHome.myhomeCellFile.video_my_Fragment;
import com.garvaren.tripleader.MyFile.myHome.zuopinjiFile.PV_zuopinji_my_Fragment0;
import com.garvaren.tripleader.MyFile.myHome.zuopinjiFile.ZPJ_manage_Activity;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import cn.jzvd.JzvdStd;

/** Worker 我的 tab (MyFragment) and the screens it opens. */
public class MyTabTest extends AppTestBase {

    /**
     * These are granted to the application before each `pick`, so the media picker is not held up
     * by a permission request.
     */
    static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /** Worker 13800000000, logged in earlier, opens the app and taps 我的. */
    private MainActivity openMyTab() {
        // Worker role (0) with a token for the seeded worker. Tab-bar child 3 is 我的.
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 0);
        kv().encode("token", server.tokenFor("13800000000"));
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) view(main, R.id.tabbar)).getChildAt(3).performClick();
        // The tab counts as ready once `waiter_info` has filled `Nametitle` with the seeded name.
        // Every test that calls this starts from that point.
        waitUntil("waiter_info", () -> "张师傅".equals(text(main, R.id.Nametitle)));
        return main;
    }

    /** Account & security: 我的 → settings → 账号与安全. */
    private Activity openAccount() {
        // Two hops: the tab's settings icon, then the settings screen's first row.
        return open(open(openMyTab(), R.id.mg_fragment_set), R.id.cell_title_view1);
    }

    /** Back on this screen after the one above it closed: it pauses and resumes. */
    private void returnTo(Activity a) {
        // Finds the controller that built this activity and runs pause then resume on it, so code
        // that reloads on resume runs. An activity no controller holds is left untouched.
        for (org.robolectric.android.controller.ActivityController<?> c : controllers) if (c.get() == a) c.pause().resume();
        idle();
    }

    /** Whether the screen asked to start an activity of this class (taking that request). */
    static boolean started(Activity from, Class<?> type) {
        // `getNextStartedActivity` removes the intent it returns. Two calls therefore check two
        // different starts, and a start of another class is consumed as well, giving false.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }

    /** The server's record of a worker (null if none). */
    static JsonObject worker(String mobile) {
        // Returns the stored object itself, not a copy, and null once no worker has that Mobile,
        // as after cancellation.
        synchronized (server) {
            for (com.google.gson.JsonElement e : server.db().getAsJsonArray("workers"))
                if (e.getAsJsonObject().get("Mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Taps a view of the given screen and returns the screen it opens. */
    private Activity open(Activity from, int id) {
        view(from, id).performClick();
        idle();
        return follow(from);
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** What each row of a list shows (every row bound as the list binds it), rows split by '/'. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String rows(Activity a, int id) {
        // Creates and binds a fresh view holder for each position instead of reading rows on
        // screen, so rows that are not laid out count too. Each row's visible texts end with a
        // space and the row ends with '/'. For example, two skill rows give "领队 /司机 /".
        RecyclerView list = view(a, id);
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            sb.append(texts(holder.itemView)).append('/');
        }
        return sb.toString();
    }

    static String texts(View v) {
        // A view that is not VISIBLE adds nothing, and neither do any of its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        // A TextView (EditText and Button are subclasses) ends the walk at that view and adds its
        // text plus a space.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static void clickRow(Activity a, int id, int position) {
        RecyclerView list = view(a, id);
        // The row must be laid out, or the view holder is null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void myTabShowsProfileAndSkills() {
        MainActivity main = openMyTab();
        // The seeded worker has two skills, and the second cell stays visible for a logged-in
        // worker.
        assertEquals("领队 /司机 /", rows(main, R.id.tableView));
        assertEquals(View.VISIBLE, view(main, R.id.cell_title_view2).getVisibility());
        assertTrue(kv().decodeString("modelinfo", "").contains("\"UserName\":\"张师傅\""));
    }

    @Test
    public void billTotalsThenLinesOfOneRoleForAPickedDay() {
        Activity bill = open(openMyTab(), R.id.cell_title_view3);
        assertTrue(bill instanceof my_bill_Activity);
        // The total matches the role rows below: 120 + 300 + 2100 = 2520.
        waitUntil("bill_index", () -> text(bill, R.id.total_Price_text).equals("¥2520.00"));
        assertEquals("¥1420.00", text(bill, R.id.Y_price_text));
        assertEquals("司机 ¥120.00 /摄影 ¥300.00 /领队 ¥2100.00 /", rows(bill, R.id.tableView));
        // Switching to the other bill tab must send `bill_index` with Type=1; only the request
        // line is checked.
        view(bill, R.id.y_title_select).performClick();
        waitUntil("bill_index Type=1", () -> server.requests().contains("GET /api/bill_index?Type=1"));

        // Row 0 (司机) opens the detail screen for that role.
        clickRow(bill, R.id.tableView, 0);
        Activity info = follow(bill);
        assertTrue(info instanceof my_bill_info_Activity);
        assertEquals("司机", text(info, R.id.driver_title));
        waitUntil("bill_detail", () -> rows(info, R.id.tableView).contains("订单号：RW0006"));
        // A day 400 days back is set on the picker's wheel before OK, and the re-query must then
        // list RW0009. `date_title` shows year, month and day joined by '-' without zero padding.
        LocalDate day = LocalDate.now().minusDays(400);
        view(info, R.id.time_select_view).performClick();
        // The date picker is taken as the latest dialog shown.
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(DateEntity.target(day.getYear(), day.getMonthValue(), day.getDayOfMonth()));
        picker.getOkView().performClick();
        waitUntil("bill_detail of the day", () -> rows(info, R.id.tableView).contains("订单号：RW0009"));
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(), text(info, R.id.date_title));
        assertTrue(rows(info, R.id.tableView).contains("都江堰包车 订单号：RW0009"));
    }

    @Test
    public void homePageShowsProfileAndPagedWorks() {
        synchronized (server) {
            // Adds nine approved (AuditState 2) photo works, Ids 10 to 18, p0 to p8. With the 3
            // seeded photos that makes 12: 10 on page 1 and 2 on page 2.
            for (int i = 0; i < 9; i++) server.db().getAsJsonArray("works").add(com.google.gson.JsonParser.parseString(
                    "{\"Id\":" + (10 + i) + ",\"WorkerId\":1,\"Type\":1,\"LinkUrl\":\"" + server.baseUrl() + "/files/seed/p" + i
                            + ".png\",\"VideoFirstFrame\":\"\",\"AuditState\":2,\"AuditReason\":\"\"}"));
        }
        Activity home = open(openMyTab(), R.id.cell_title_view1);
        assertTrue(home instanceof myHomeActivity);
        waitUntil("waiter_info", () -> text(home, R.id.Nametitle).equals("张师傅"));
        assertTrue(text(home, R.id.label_ld).startsWith("八年川藏线"));
        waitUntil("photo page 1", () -> count(home, photo_my_Fragment.class) == 10);
        RecyclerView photos = works(home, photo_my_Fragment.class);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Photo 0 opens p8, the work with the highest Id, so the newest work is listed first.
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(server.baseUrl() + "/files/seed/p8.png", preview.getDataString());
        refresh(photos).autoLoadMore();
        waitUntil("photo page 2", () -> photos.getAdapter().getItemCount() == 12);
        refresh(photos).autoLoadMore();
        // A third load-more finds nothing and toasts. The video page's list holds the one seeded
        // video.
        waitForToast("没有更多数据！");
        waitUntil("video page", () -> count(home, video_my_Fragment.class) == 1);
    }

    @Test
    public void videoWorkPlays() {
        Activity home = open(openMyTab(), R.id.cell_title_view1);
        waitUntil("video page", () -> count(home, video_my_Fragment.class) == 1);
        ((ViewGroup) view(home, R.id.rectflow)).getChildAt(1).performClick();
        // After the second `rectflow` child switches to videos, row 0 of the video list opens the
        // player.
        idle();
        works(home, video_my_Fragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity player = follow(home);
        assertTrue(player instanceof VideoPlayActivity);
        JzvdStd jz = view(player, R.id.jz_video);
        // The player is checked for the video's URL and its title.
        assertEquals(server.baseUrl() + "/files/seed/video1.mp4", jz.jzDataSource.getCurrentUrl());
        assertEquals("视频", jz.titleTextView.getText().toString());
    }

    @Test
    public void portfolioAddSubmitAndDelete() throws Exception {
        Activity home = open(openMyTab(), R.id.cell_title_view1);
        Activity zpj = open(home, R.id.right_zuopinji_view);
        assertTrue(zpj instanceof ZPJ_manage_Activity);
        waitUntil("photos", () -> count(zpj, PV_zuopinji_my_Fragment0.class) == 3);
        // With nothing selected, both buttons toast at once and send nothing, so `lastToast` is
        // read without waiting.
        view(zpj, R.id.delete_btn).performClick();
        assertEquals("请先选择要删除的作品！", lastToast());
        view(zpj, R.id.shenhe_btn).performClick();
        assertEquals("请先选择要提交的作品！", lastToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        // Two picked pictures join the 3 loaded photos, giving 5 items before submit.
        pick(zpj, R.id.updateLoad_btn, image("a.png"), image("b.png"));
        assertEquals(5, count(zpj, PV_zuopinji_my_Fragment0.class));
        view(zpj, R.id.shenhe_btn).performClick();
        waitForToast("提交成功，等待审核");
        // The last stored LinkUrl is the newest upload. After submit the page reloads and must
        // show it first in ListArray.
        String uploaded = workUrls().get(workUrls().size() - 1);
        PV_zuopinji_my_Fragment0 photos = (PV_zuopinji_my_Fragment0) ((androidx.fragment.app.FragmentActivity) zpj)
                .getSupportFragmentManager().getFragments().stream()
                .filter(PV_zuopinji_my_Fragment0.class::isInstance).findFirst().get();
        waitUntil("reload", () -> uploaded.equals(photos.ListArray.get(0).getLinkUrl()));
        // Both uploads are stored under /files/u…, and the file the URL names has bytes on the
        // server. The offset 7 skips the text "/files/".
        assertEquals(2, workUrls().stream().filter(u -> u.contains("/files/u")).count());
        assertTrue(server.file(uploaded.substring(uploaded.indexOf("/files/") + 7)).length > 0);

        // Selects that first item and deletes it, leaving 5 works on the server, none of them the
        // upload.
        works(zpj, PV_zuopinji_my_Fragment0.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        view(zpj, R.id.delete_btn).performClick();
        waitForToast("删除成功");
        assertEquals(5, workUrls().size());
        assertTrue(!workUrls().contains(uploaded));
    }

    @Test
    public void profileScreenWithoutAStoredProfileLoadsIt() {
        kv().encode("token", server.tokenFor("13800000000"));
        // With a token but no stored profile, the screen fetches `waiter_info` itself.
        Activity info = launch(my_info_seting_Activity.class);
        waitUntil("waiter_info", () -> text(info, R.id.two_right_text2).equals("张师傅"));
    }

    @Test
    public void editProfileAvatarNameAndIntroduction() throws Exception {
        Activity info = open(openMyTab(), R.id.head_image);
        assertTrue(info instanceof my_info_seting_Activity);
        waitUntil("waiter_info", () -> text(info, R.id.two_right_text2).equals("张师傅"));
        // The ID number is shown masked: its first 3 and last 3 characters with 12 stars between.
        assertEquals("510************234", text(info, R.id.two_right_text3));
        Activity intro = open(info, R.id.gerenjianjie_view);
        assertTrue(intro instanceof personal_profile_Activity);
        assertTrue(text(intro, R.id.jianjie_title).startsWith("八年川藏线"));
        ((EditText) view(intro, R.id.jianjie_title)).setText("十年高原领队");
        // Submitting the introduction finishes that screen. `returnTo` then resumes the profile
        // screen so it shows the new text. The server record is checked only after the profile's
        // own submit, at the end.
        view(intro, R.id.tijiao_btn).performClick();
        assertTrue(intro.isFinishing());
        returnTo(info);
        assertEquals("十年高原领队", text(info, R.id.two_right2_text));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        pick(info, R.id.two_right_text1, image("face.png"));
        androidx.fragment.app.Fragment picker = new androidx.fragment.app.Fragment();   // the picker's crop step
        ((androidx.fragment.app.FragmentActivity) info).getSupportFragmentManager().beginTransaction().add(picker, "crop").commitNow();
        // Calls the selector's crop engine directly, with the empty fragment just added as its
        // fragment argument, the picked picture as source and a cache file as target.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().cropFileEngine.onStartCrop(picker,
                android.net.Uri.fromFile(new java.io.File(image("face.png"))), android.net.Uri.fromFile(new java.io.File(info.getCacheDir(), "crop.png")), null, 69);
        ((EditText) view(info, R.id.two_right_text2)).setText("张大师");
        view(info, R.id.infotijiao_btn).performClick();
        waitForToast("修改成功");
        assertTrue(info.isFinishing());
        // The profile submit saved name, introduction and an uploaded avatar whose file has bytes
        // on the server.
        JsonObject me = worker("13800000000");
        assertEquals("张大师", me.get("UserName").getAsString());
        assertEquals("十年高原领队", me.get("Introduce").getAsString());
        String avatar = me.get("LifeImage").getAsString();
        assertTrue(server.file(avatar.substring(avatar.indexOf("/files/") + 7)).length > 0);
    }

    @Test
    public void settingsLogOutReturnsToLogin() {
        MainActivity main = openMyTab();
        Activity settings = open(main, R.id.mg_fragment_set);
        assertTrue(settings instanceof my_seting_Activity);
        assertEquals("版本 V 1.0.0", text(settings, R.id.cell_title2_right));
        // The first tap opens the confirmation, `idle` lets it show, and the tap on its OK view
        // logs out.
        view(settings, R.id.login_out_btn).performClick();
        idle();
        view(settings, R.id.login_out_btn_ok).performClick();
        waitForToast("退出成功");
        assertTrue(settings.isFinishing());
        // Logout stores an empty token and `l_r_select_bool` -1. The defaults "x" and 0 make a
        // missing key fail these checks.
        assertEquals("", kv().decodeString("token", "x"));
        assertEquals(-1, kv().getInt("l_r_select_bool", 0));
        // Once resumed, the main screen sees no login and starts the login screen.
        returnTo(main);
        waitUntil("login again", () -> started(main, newLoginActivity.class));
    }

    @Test
    public void accountShowsPhoneAndCertificationAndOpensRows() {
        Activity account = openAccount();
        waitUntil("waiter_info", () -> text(account, R.id.two_bangding_phone_title_right).equals("13800000000"));
        assertEquals("已认证", text(account, R.id.SMRZ_cell_title2_right));
        int[] rows = {R.id.cell_title_view1, R.id.cell_title_view2, R.id.SMRZView, R.id.two_cell_title_view1};
        Class<?>[] screens = {replace_phone_Activity.class, Password_XG_Activity.class, ZS_certificationIfnoActivity.class, Logout_next_Activity.class};
        // Each click's start is consumed before the next click, so `rows[i]` pairs with
        // `screens[i]`. The class name is the failure message.
        for (int i = 0; i < rows.length; i++) {
            view(account, rows[i]).performClick();
            assertTrue(screens[i].getSimpleName(), started(account, screens[i]));
        }
    }

    @Test
    public void realNameCertificationShowsNameAndIdNumber() {
        Activity cert = open(openAccount(), R.id.SMRZView);
        // The certification screen shows the full ID number, unmasked, and the real name.
        waitUntil("waiter_info", () -> text(cert, R.id.cell_title2_right).equals("510104199005121234"));
        assertEquals("张师傅", text(cert, R.id.cell_title1_right));
    }

    @Test
    public void changePassword() {
        Activity pw = open(openAccount(), R.id.cell_title_view2);
        ((EditText) view(pw, R.id.old_pw_edit2)).setText("abc12345");
        ((EditText) view(pw, R.id.old_pw_edit3)).setText("abc12346");
        view(pw, R.id.ok_btn).performClick();
        waitForToast("两次输入的密码不一致");
        assertTrue(!pw.isFinishing());
        ((EditText) view(pw, R.id.old_pw_edit3)).setText("abc12345");
        view(pw, R.id.ok_btn).performClick();
        waitForToast("密码修改成功");
        assertTrue(pw.isFinishing());
        // After the matching submit, the server's Password field holds the new value.
        assertEquals("abc12345", worker("13800000000").get("Password").getAsString());
    }

    @Test
    public void changePhoneWithCode() {
        Activity account = openAccount();
        Activity phone = open(account, R.id.cell_title_view1);
        ((EditText) view(phone, R.id.phone_edit)).setText("13900000009");
        view(phone, R.id.getCode).performClick();
        // The code is read from the server once it has been sent, then typed in as the user would.
        waitUntil("sms code", () -> server.lastCode("13900000009") != null);
        ((EditText) view(phone, R.id.code_edit)).setText(server.lastCode("13900000009"));
        view(phone, R.id.bangding_btn).performClick();
        waitForToast("手机号修改成功");
        assertTrue(phone.isFinishing());
        returnTo(account);
        // The account screen shows the new number only after it resumes and reloads `waiter_info`.
        waitUntil("waiter_info", () -> text(account, R.id.two_bangding_phone_title_right).equals("13900000009"));
    }

    @Test
    public void cancelAccountWithCode() {
        Activity next = open(openAccount(), R.id.two_cell_title_view1);
        TextView terms = view(next, R.id.tisp_text_3);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals(server.baseUrl() + "/web/cancel_agreement_url.html", shadowOf(next).getNextStartedActivity().getStringExtra("StrURL"));
        Activity cancel = open(next, R.id.out_login);
        assertTrue(cancel instanceof LogoutActivity);
        // The phone is masked as its first 3 and last 3 digits with 5 stars between.
        assertEquals("点击发送验证码，发送至绑定手机138*****000", text(cancel, R.id.phone_title));
        view(cancel, R.id.getCode).performClick();
        waitForToast("验证码已发送");
        ((EditText) view(cancel, R.id.code_edit)).setText("123");
        view(cancel, R.id.out_login).performClick();
        ((EditText) view(cancel, R.id.code_edit)).setText(server.lastCode("13800000000"));
        view(cancel, R.id.out_login).performClick();
        waitForToast("账号已注销");
        // After cancellation the stored profile is empty, `MainActivity` is started and the server
        // holds no such worker.
        assertEquals("", kv().decodeString("modelinfo", "x"));
        assertTrue(started(cancel, MainActivity.class));
        assertEquals(null, worker("13800000000"));
        assertEquals(1, server.requests().stream().filter(r -> r.contains("account_cancel_account")).count());
    }

    @Test
    public void aboutUsVersionCopyrightUpdateAndAgreements() {
        Activity about = open(open(openMyTab(), R.id.mg_fragment_set), R.id.cell_title_view2);
        assertTrue(about instanceof AboutUsActivity);
        // No newer version is known yet, so the update marker is GONE and the update row only
        // toasts.
        assertEquals("版本 V 1.0.0", text(about, R.id.version_title));
        waitUntil("copyright", () -> text(about, R.id.down_Title).contains("ICP备案号"));
        assertEquals(View.GONE, view(about, R.id.right_title4).getVisibility());
        view(about, R.id.cell_title_view4).performClick();
        assertEquals("当前已是最新版本啦~", lastToast());
        // Raising the known version makes the same tap show the update dialog. The description
        // holds a literal backslash-n, which the screen shows as a line break.
        GuDaConfigs.apkmessageMode.setVersion("1.1.0");
        GuDaConfigs.apkmessageMode.setVersioncode("2");
        GuDaConfigs.apkmessageMode.setNewversiondes("修复问题\\n优化体验");
        view(about, R.id.cell_title_view4).performClick();
        idle();
        assertEquals("版本更新-1.1.0", text(about, R.id.update_title));
        assertEquals("修复问题\n优化体验", text(about, R.id.tisp_con));

        int[] rows = {R.id.cell_title_view1, R.id.cell_title_view2, R.id.cell_title_view3};
        String[] pages = {"product_introduction_url", "service_agreement_url", "privacy_agreement_url"};
        // Each row starts the web screen with its agreement page in StrURL; each start is consumed
        // before the next click.
        for (int i = 0; i < rows.length; i++) {
            view(about, rows[i]).performClick();
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(login_WebView_Activity.class.getName(), page.getComponent().getClassName());
            assertEquals(server.baseUrl() + "/web/" + pages[i] + ".html", page.getStringExtra("StrURL"));
        }
        Activity web = open(about, R.id.cell_title_view3);
        // Opening the third row for real checks the URL the WebView actually loaded.
        assertEquals(server.baseUrl() + "/web/privacy_agreement_url.html", shadowOf((WebView) view(web, R.id.webView)).getLastLoadedUrl());
    }

    // ---- rules and error paths ----

    @Test
    public void withoutLoginMyTabShowsNotLoggedInAndEntriesAskForLogin() {
        // No token is stored, yet `waiter_info` is still requested and its reply makes the tab
        // start the login screen.
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 0);
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) view(main, R.id.tabbar)).getChildAt(3).performClick();
        waitUntil("301 handled", () -> server.requests().contains("GET /api/waiter_info") && started(main, newLoginActivity.class));
        assertEquals("未登录", text(main, R.id.Nametitle));
        // Without login the bill entry starts the login screen, and the account row in settings
        // only toasts.
        view(main, R.id.cell_title_view3).performClick();
        assertTrue(started(main, newLoginActivity.class));
        Activity settings = open(main, R.id.mg_fragment_set);
        view(settings, R.id.cell_title_view1).performClick();
        assertEquals("请先登录！", lastToast());
    }

    @Test
    public void leavingTheMyTabBeforeItsProfileArrivesKeepsTheApp() {
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 0);
        kv().encode("token", server.tokenFor("13800000000"));
        MainActivity main = launch(MainActivity.class);
        // Lets start-up replies finish first, so only the profile request is held by the lock
        // below.
        settleReplies();
        ViewGroup tabs = view(main, R.id.tabbar);
        synchronized (server) {   // the profile reply waits until the home tab is back
            tabs.getChildAt(3).performClick();
            idle();
            tabs.getChildAt(0).performClick();
            idle();
        }
        // Lets the held profile reply arrive after the home tab is back. `HomeView` must still
        // hold the home fragment.
        settleReplies();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.HomeView) instanceof com.garvaren.tripleader.HomeFile.HomeFragment);
    }

    @Test
    public void tappingTheSelectedBillTabKeepsIt() {
        Activity bill = open(openMyTab(), R.id.cell_title_view3);
        waitUntil("bill_index", () -> text(bill, R.id.total_Price_text).equals("¥2520.00"));
        TextView selected = view(bill, R.id.n_title_select);
        // The already selected tab shows white text, and tapping it again keeps it white.
        assertEquals(android.graphics.Color.WHITE, selected.getCurrentTextColor());
        selected.performClick();
        assertEquals(android.graphics.Color.WHITE, selected.getCurrentTextColor());
    }

    @Test
    public void videoWorksAreCompressedThenSubmitted() throws Exception {
        Activity zpj = open(open(openMyTab(), R.id.cell_title_view1), R.id.right_zuopinji_view);
        ((ViewGroup) view(zpj, R.id.rectflow)).getChildAt(1).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        // The clip holds a few bytes of text, not video data. The upload must still be stored as
        // u<digits>_<digits>.mp4.
        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), "not really a movie".getBytes());
        pick(zpj, R.id.updateLoad_btn, clip.getAbsolutePath());
        view(zpj, R.id.shenhe_btn).performClick();
        waitForToast("提交成功，等待审核");
        String url = workUrls().get(workUrls().size() - 1);
        assertTrue(url, url.matches(".*/files/u\\d+_\\d+\\.mp4"));
        assertNotNull(server.file(url.substring(url.indexOf("/files/") + 7)));
        // After submit the video list is reloaded from page 1 with page size 10.
        assertTrue(server.requests().contains("GET /api/photo_works_list?Type=2&Page=1&PageSize=10"));
    }

    @Test
    public void cancelScreenWithoutAStoredProfileSendsNoCode() {
        // Only a token, no stored profile: no code is sent for the phone, and the cancel leaves
        // the worker on the server.
        kv().encode("token", server.tokenFor("13800000000"));
        Activity cancel = launch(LogoutActivity.class);
        view(cancel, R.id.getCode).performClick();
        ((EditText) view(cancel, R.id.code_edit)).setText("123456");
        view(cancel, R.id.out_login).performClick();
        settleReplies();
        assertEquals(null, server.lastCode("13800000000"));
        assertTrue(worker("13800000000") != null);
    }

    @Test
    public void wrongCodeLeavesTheAccount() {
        Activity cancel = open(open(openAccount(), R.id.two_cell_title_view1), R.id.out_login);
        view(cancel, R.id.getCode).performClick();
        waitUntil("sms code", () -> server.lastCode("13800000000") != null);
        ((EditText) view(cancel, R.id.code_edit)).setText("000000".equals(server.lastCode("13800000000")) ? "111111" : "000000");
        view(cancel, R.id.out_login).performClick();
        waitForToast("验证码错误");
        assertTrue(worker("13800000000") != null);
        assertTrue(!started(cancel, MainActivity.class));
    }

    /** A small PNG in the app's cache, as a picked picture. */
    static String image(String name) throws java.io.IOException {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes an 8×6 RGB PNG with the JVM's `javax.imageio`; calling it again with the same
        // name overwrites the file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getAbsolutePath();
    }

    /** LinkUrl of every work the server holds, oldest first. */
    static java.util.List<String> workUrls() {
        java.util.List<String> l = new java.util.ArrayList<>();
        synchronized (server) {
            // The order is that of the server's works array, so the last entry is the latest
            // added.
            server.db().getAsJsonArray("works").forEach(e -> l.add(e.getAsJsonObject().get("LinkUrl").getAsString()));
        }
        return l;
    }

    static com.scwang.smartrefresh.layout.SmartRefreshLayout refresh(RecyclerView list) {
        // The list's direct parent must be the SmartRefreshLayout, or the cast throws.
        return (com.scwang.smartrefresh.layout.SmartRefreshLayout) list.getParent();
    }

    /** The grid of the works page of the given fragment class inside a pager screen. */
    static RecyclerView works(Activity a, Class<?> page) {
        // Returns the first fragment of that class whose view exists; pages not yet created are
        // skipped.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.tableView);
        }
        return null;
    }

    static int count(Activity a, Class<?> page) {
        RecyclerView list = works(a, page);
        // -1 marks a page whose view doesn't exist yet, so `waitUntil` keeps polling instead of
        // throwing.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }
}
