/*
 * Drives the app's message tab under Robolectric against the test server, whose JSON store
 * `server.db()` the tests read and change. Each test stores a login in `kv()` through
 * `messageTab`, launches `MainActivity`, taps the third tab-bar child, then opens the list screen
 * with `openList` and works on its `RecyclerView` rows. Checks go both to the views and to the
 * server's stored messages, read through `stored` under the server's lock. Tests that change the
 * seeded messages do it before launch, inside `synchronized (server)`, so the app's first requests
 * already see the changed data.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.MessageFile.systemMessageActivity;
import com.garvaren.tripleader.Phase_II_File.newMessageFile.newsystemMessageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Worker and supplier messages: the message tab, the list, open, mark read, swipe-delete. */
public class MessageTest extends AppTestBase {

    /** Logs in (worker "13800000000" or supplier "gys001"), starts the app and shows the message tab. */
    private MainActivity messageTab(String account) {
        // The account prefix picks the role. An account starting with "gys" is stored as a
        // supplier (`l_r_select_bool` 1) and also gets the first seeded supplier record as
        // `gysinfoModel`. Any other account is stored as a worker (0).
        boolean supplier = account.startsWith("gys");
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", supplier ? 1 : 0);
        kv().encode("token", server.tokenFor(account));
        if (supplier) kv().encode("gysinfoModel", server.db().getAsJsonArray("suppliers").get(0).toString());
        // All login values are in place before launch, so the started activity finds them from its
        // first step.
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) view(main, R.id.tabbar)).getChildAt(2).performClick();
        // Lets pending main-looper work run. The loop after it then drains the started-activity
        // queue, so a later `follow(main)` picks up only what the test's own taps start.
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) ; // only what the message tab starts counts
        return main;
    }

    private Activity openList(MainActivity main) {
        // `follow` takes the activity the click started. The list arrives asynchronously, so the
        // helper then polls until the adapter holds at least one row.
        view(main, R.id.item_1).performClick();
        Activity list = follow(main);
        waitUntil("messages", () -> rows(list) > 0);
        return list;
    }

    /**
     * Counts adapter items, not attached views, so rows that are not laid out are included.
     */
    private static int rows(Activity list) {
        return ((RecyclerView) view(list, R.id.tableView)).getAdapter().getItemCount();
    }

    /**
     * The position must currently be laid out. Otherwise `findViewHolderForAdapterPosition` gives
     * null and reading `itemView` throws.
     */
    private static View row(Activity list, int position) {
        RecyclerView rv = view(list, R.id.tableView);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A row counts as unread only while its marker is VISIBLE; INVISIBLE and GONE both count as
     * read.
     */
    private static boolean unread(View row) {
        return row.findViewById(R.id.UNREAD_msg).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns a deep copy so later server changes can't alter what a test asserts. It returns null
     * when no stored message has that Id, as after a delete.
     */
    private JsonObject stored(int id) {
        synchronized (server) {
            for (JsonElement m : server.db().getAsJsonArray("messages")) {
                if (m.getAsJsonObject().get("Id").getAsInt() == id) return m.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** Drags the row's swipe layout to the left, as a finger would, and taps the delete view it shows. */
    private static void swipeDelete(View row) {
        View swipe = row.findViewById(R.id.easySwipeMenuLayout);
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px in from the right edge at mid-height. The five MOVE events step
        // left by 60 px each, 10 ms apart, reaching x-300, and UP lands there too. The swipe
        // layout thus sees a 300 px leftward drag.
        float y = swipe.getHeight() / 2f, x = swipe.getWidth() - 10;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 5; k++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, x - k * 60, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 300, y, 0));
        // A positive scrollX shows the menu really opened; the delete view is tapped only after
        // that.
        assertTrue(swipe.getScrollX() > 0);
        row.findViewById(R.id.right_delete).performClick();
    }

    @Test
    public void workerListShowsMessagesUnreadMarkedAndPages() {
        // Adds eight read (State 2) worker messages, Ids 100 to 107, with AddTime values built
        // from k+1. With the 4 seeded worker messages this makes 12.
        synchronized (server) {
            for (int k = 0; k < 8; k++) {
                JsonObject m = new JsonObject();
                m.addProperty("Id", 100 + k);
                m.addProperty("WorkerId", 1);
                m.addProperty("Title", "旧通知" + k);
                m.addProperty("Content", "内容" + k);
                m.addProperty("State", 2);
                m.addProperty("AddTime", "2000-01-0" + (k + 1) + " 08:00:00");
                server.db().getAsJsonArray("messages").add(m);
            }
        }
        MainActivity main = messageTab("13800000000");
        // The badge text must reach "2" on the tab itself, before any list is opened.
        waitUntil("unread badge", () -> text(main.getWindow().getDecorView(), R.id.msg_number).equals("2"));
        assertEquals(View.VISIBLE, view(main, R.id.msg_number).getVisibility());
        Activity list = openList(main);
        assertTrue(list instanceof systemMessageActivity);
        // Of the 12 messages, the first page shows 10 and one load-more adds the last 2. A third
        // load-more finds nothing: it toasts and the count stays 12.
        assertEquals(10, rows(list));
        assertEquals("新任务通知", text(row(list, 0), R.id.msg_title));
        assertTrue(unread(row(list, 0)));
        assertFalse(unread(row(list, 2)));

        SmartRefreshLayout refresh = view(list, R.id.refresh);
        refresh.autoLoadMore();
        waitUntil("page 2", () -> rows(list) == 12);
        refresh.autoLoadMore();
        waitForToast("没有更多的消息");
        assertEquals(12, rows(list));
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndShowsIt() {
        Activity list = openList(messageTab("13800000000"));
        // The tap goes to the swipe layout, which is what opens a message here. Marking Id 1 read
        // changes its server State to 2.
        row(list, 0).findViewById(R.id.easySwipeMenuLayout).performClick();
        waitUntil("read", () -> !unread(row(list, 0)));
        assertEquals(2, stored(1).get("State").getAsInt());
        // Text is looked up under the parent of the dialog's close image, so it is not taken from
        // list rows that also have a `msg_title`.
        View dialog = (View) view(list, R.id.close_Image).getParent();
        assertEquals("新任务通知", text(dialog, R.id.msg_title));
        assertEquals("您有一个新任务：青海湖环线5日游，请及时查看。", text(dialog, R.id.msg_content));
        // Only the opened message changes; row 1 is still unread.
        assertTrue(unread(row(list, 1)));
    }

    @Test
    public void tappingTheTitleMarksAllRead() {
        Activity list = openList(messageTab("13800000000"));
        assertTrue(unread(row(list, 1)));
        ((com.hjq.bar.TitleBar) view(list, R.id.titleBar)).getTitleView().performClick();
        // The toast comes before the rows redraw, so the test waits for it and then for both
        // markers to clear.
        waitForToast("操作成功");
        waitUntil("all read", () -> !unread(row(list, 0)) && !unread(row(list, 1)));
        assertEquals(2, stored(2).get("State").getAsInt());
    }

    @Test
    public void swipeDeleteRemovesTheMessage() {
        Activity list = openList(messageTab("13800000000"));
        // The seeded worker list holds 4 messages. Deleting row 0 (Id 1) leaves 3, and the next
        // message moves up to position 0.
        assertEquals(4, rows(list));
        swipeDelete(row(list, 0));
        waitUntil("deleted", () -> rows(list) == 3);
        assertEquals(null, stored(1));
        assertEquals("技能审核结果", text(row(list, 0), R.id.msg_title));
        // The row now at position 0 must show its swipe menu closed.
        assertEquals(0, row(list, 0).findViewById(R.id.easySwipeMenuLayout).getScrollX());
        assertEquals("删除成功", text(list.getWindow().getDecorView(), R.id.tongzhi_tisp));
        // Requests are recorded as method plus path, so this prefix also proves the delete was
        // sent as a POST.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /api/del_system_message")));
    }

    @Test
    public void supplierTabShowsUnreadCountAndCleansIt() {
        MainActivity main = messageTab("gys001");
        View root = main.getWindow().getDecorView();
        // The badge has to be both "2" and actually shown, not just holding that text while
        // hidden.
        waitUntil("unread badge", () -> text(root, R.id.msg_number).equals("2") && root.findViewById(R.id.msg_number).isShown());
        view(main, R.id.clean_image).performClick();
        waitForToast("操作成功");
        waitUntil("badge gone", () -> root.findViewById(R.id.msg_number).getVisibility() == View.GONE);
        // Clearing for the supplier changes only supplier messages. Id 5 becomes State 2, while Id
        // 1, a worker message, keeps State 1.
        assertEquals(2, stored(5).get("State").getAsInt());
        assertEquals(1, stored(1).get("State").getAsInt());
    }

    @Test
    public void supplierListOpensAndDeletesAMessage() {
        Activity list = openList(messageTab("gys001"));
        // A supplier login opens the other list activity class, with 3 seeded messages.
        assertTrue(list instanceof newsystemMessageActivity);
        assertEquals(3, rows(list));
        assertEquals("订单变更申请", text(row(list, 0), R.id.msg_title));
        row(list, 0).findViewById(R.id.easySwipeMenuLayout).performClick();
        waitUntil("read", () -> !unread(row(list, 0)));
        // Opening Id 6 marks it read on the server through a POST to `supplier_message_info`.
        assertEquals(2, stored(6).get("State").getAsInt());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /api/supplier_message_info")));

        // Deleting row 1 (Id 5) takes the list from 3 rows to 2, and the former row 2 moves up to
        // position 1.
        swipeDelete(row(list, 1));
        waitUntil("deleted", () -> rows(list) == 2);
        assertEquals(null, stored(5));
        assertEquals("系统公告", text(row(list, 1), R.id.msg_title));
    }

    @Test
    public void withoutTokenTheWorkerMessageEntryOpensLoginAndShowsNoBadge() {
        // Same setup as `messageTab` but with no token stored.
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 0);
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) view(main, R.id.tabbar)).getChildAt(2).performClick();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Without a token the badge stays GONE, and the list entry starts the login screen
        // instead.
        assertEquals(View.GONE, view(main, R.id.msg_number).getVisibility());
        view(main, R.id.item_1).performClick();
        Activity next = follow(main);
        assertTrue(next instanceof newLoginActivity);
    }

    @Test
    public void emptyWorkerListToastsNoMessages() {
        synchronized (server) {
            // Drops every message that has a WorkerId field, keeping only supplier messages, so
            // the worker list comes back empty.
            java.util.Iterator<JsonElement> it = server.db().getAsJsonArray("messages").iterator();
            while (it.hasNext()) if (it.next().getAsJsonObject().has("WorkerId")) it.remove();
        }
        MainActivity main = messageTab("13800000000");
        // Waits for the badge request itself. The `idle()` after it lets the reply be handled
        // before the badge is checked to stay GONE.
        waitUntil("badge request", () -> server.requests().stream().anyMatch(r -> r.contains("get_unread_system_message")));
        idle();
        assertEquals(View.GONE, view(main, R.id.msg_number).getVisibility());
        view(main, R.id.item_1).performClick();
        Activity list = follow(main);
        waitForToast("暂无消息");
        assertEquals(0, rows(list));
    }

    @Test
    public void aLoadMoreThatCannotBeReadKeepsTheMessagesShown() {
        Activity list = openList(messageTab("13800000000"));
        int shown = rows(list);
        // Points the system-message endpoint at an HTML page. The load-more reply then can't be
        // read as messages, so an error toast shows and the rows already on screen stay.
        GuDaConfigs.apiurlMode.setSystemMessage(server.baseUrl() + "/web/trip.html");   // a page, not a reply
        ((SmartRefreshLayout) view(list, R.id.refresh)).autoLoadMore();
        waitForToast("数据处理失败");
        assertEquals(shown, rows(list));
    }
}
