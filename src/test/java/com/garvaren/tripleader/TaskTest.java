/*
 * Drives the worker task tab under Robolectric: each test opens MainActivity as a worker through
 * HomeTest and taps the second tab-bar child. It then reads the four pager pages by finding their
 * fragments in the activity's fragment manager. The helpers build on each other: page finds a
 * fragment's root view by class simple name, pageList takes its tableView, rows waits for an exact
 * item count, and row scrolls so the row's view is bound. The main field is set only by openTasks,
 * so every test must call it before any other helper. Outgoing calls are checked as ACTION_DIAL
 * intents taken from the activity's started-activity queue.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Worker task tab: tab 1 of MainActivity's worker layout, TaskFragment with four pages. */
public class TaskTest extends AppTestBase {

    /**
     * Null until openTasks runs; page, selectTab and dialled all dereference it.
     */
    private MainActivity main;

    /** Opens the app as a logged-in worker and taps the 任务 tab. */
    private void openTasks(String mobile) {
        main = HomeTest.openAsWorker(this, mobile);
        ((ViewGroup) view(main, R.id.tabbar)).getChildAt(1).performClick();
        // Runs the work posted by the click, so the tab's fragment exists before any page lookup.
        idle();
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** The root view of the pager's page i (the pages are added to the activity's fragment manager). */
    private View page(int i) {
        // Array index equals pager index, so this order must match the tab order used by
        // selectTab. Matching is by exact simple name: a fragment class with a different name
        // makes page return null, and an index outside 0 to 3 throws.
        String[] names = {"taskServiceFragmet", "wholeTask_3_Fragment", "wholeTask_5_Fragment", "wholeTaskFragment"};
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(names[i])) return f.getView();
        }
        // Null while the fragment is not yet added; pageList passes the null on, and rows keeps
        // polling instead of failing.
        return null;
    }

    private RecyclerView pageList(int i) {
        View p = page(i);
        return p == null ? null : p.findViewById(R.id.tableView);
    }

    private void selectTab(int i) {
        ((ViewGroup) view(main, R.id.vpti_main_tab)).getChildAt(i).performClick();
        idle();
    }

    /** Waits until page i lists n rows and returns the list. */
    private RecyclerView rows(int i, int n) {
        // pageList is called again on each poll because the page may not exist when waiting
        // starts. The count must equal n exactly, so a page holding more rows than expected never
        // satisfies it.
        waitUntil("page " + i + " with " + n + " rows", () -> pageList(i) != null && pageList(i).getAdapter().getItemCount() == n);
        idle();
        return pageList(i);
    }

    private static View row(RecyclerView rv, int pos) {
        // RecyclerView binds only rows inside the viewport; scrolling and idling first makes
        // findViewByPosition return a view for rows such as position 10 in the load-more test.
        rv.scrollToPosition(pos);
        idle();
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private String dialled() {
        // getNextStartedActivity removes the intent it returns, so each dial can be read only
        // once; with no started activity it returns null and the next line throws.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        // For a tel URI the scheme-specific part is the bare number, so tel:13700000004 yields
        // "13700000004".
        return i.getData().getSchemeSpecificPart();
    }

    @Test
    public void fourTabsListTasksByState() {
        openTasks("13800000000");
        assertEquals("服务中", ((TextView) ((ViewGroup) view(main, R.id.vpti_main_tab)).getChildAt(0)).getText().toString());
        // With the server's seeded tasks, the pages hold 2, 2, 6 and 10 rows for tabs 0 to 3.
        RecyclerView serving = rows(0, 2);
        assertTrue(HomeTest.texts(row(serving, 0)).contains("川西环线7日游"));
        assertTrue(HomeTest.texts(row(serving, 1)).contains("双流机场接机"));
        selectTab(1);
        assertTrue(HomeTest.texts(row(rows(1, 2), 0)).contains("待出发"));
        selectTab(2);
        assertTrue(HomeTest.texts(row(rows(2, 6), 0)).contains("已完成"));
        selectTab(3);
        rows(3, 10);
        // Checks that the last tab click moved the pager itself, not only the tab strip.
        assertEquals(3, ((ViewPager) view(main, R.id.vp_main_content)).getCurrentItem());
    }

    @Test
    public void workerWithoutRolesSeesSkillCardInsteadOfTasks() {
        // Must come before openTasks so the worker record is already changed when the tab first
        // loads.
        HomeTest.setWorker("13800000001", 1, true);
        openTasks("13800000001");
        waitUntil("skill card", () -> shown(view(main, R.id.skill_certificationView)));
        assertTrue(!shown(view(main, R.id.vp_main_content)));
        ViewGroup tabs = view(main, R.id.tabbar);
        tabs.getChildAt(0).performClick();
        idle();
        // Leaving and re-entering the tab checks that the skill card, not the task pager, is shown
        // again on a later visit.
        tabs.getChildAt(1).performClick();   // a second visit
        settleReplies();
        assertTrue(shown(view(main, R.id.skill_certificationView)));
        // Without the media permission the first click opens a dialog whose confirm button reads
        // 申请; after grant, the same click opens the certification activity.
        view(main, R.id.Skill_certification).performClick();
        assertEquals("申请", ((TextView) view(main, R.id.login_out_btn_ok)).getText().toString());
        grant(HomeTest.MEDIA);
        view(main, R.id.Skill_certification).performClick();
        assertTrue(follow(main) instanceof com.garvaren.tripleader.MyFile.SkillFile.Skill_certification_Activity);
    }

    @Test
    public void emptyStateShowsEmptyView() {
        openTasks("13800000001");
        // This worker has no serving tasks but one task on tab 1, so page 0 shows task_View and
        // page 1 hides it.
        waitUntil("empty view", () -> shown(page(0).findViewById(R.id.task_View)));
        assertTrue(!shown(page(0).findViewById(R.id.Z_layout)));
        selectTab(1);
        rows(1, 1);
        assertTrue(!shown(page(1).findViewById(R.id.task_View)));
    }

    @Test
    public void loadMoreAppendsNextPageUntilNoMore() {
        openTasks("13800000000");
        selectTab(3);
        rows(3, 10);
        SmartRefreshLayout refresh = page(3).findViewById(R.id.refresh);
        // The first load-more adds one row (10 to 11, RW0011 at position 10); the second finds
        // nothing, so the count stays 11.
        refresh.autoLoadMore();
        rows(3, 11);
        assertTrue(HomeTest.texts(row(pageList(3), 10)).contains("RW0011"));
        refresh.autoLoadMore();
        waitForToast("没有更多任务了");
        assertEquals(11, pageList(3).getAdapter().getItemCount());
    }

    @Test
    public void searchReloadsCurrentTabWithKeyword() {
        openTasks("13800000000");
        rows(0, 2);
        // With an empty search box the click only toasts and sends no request.
        view(main, R.id.search_btn).performClick();
        assertEquals("请输入要搜索的内容", lastToast());
        ((EditText) view(main, R.id.search_input)).setText("接机");
        view(main, R.id.search_btn).performClick();
        assertTrue(HomeTest.texts(row(rows(0, 1), 0)).contains("RW0002"));
        // The serving tab sends State=4, and the keyword is percent-encoded as UTF-8 bytes, so 接机
        // appears as %E6%8E%A5%E6%9C%BA.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("State=4&Name=%E6%8E%A5%E6%9C%BA")));
        ((EditText) view(main, R.id.search_input)).setText("");   // clearing reloads unfiltered (the keyword is static)
        // Emptying the field reloads the unfiltered list without a search click.
        rows(0, 2);
    }

    @Test
    public void copyTaskNumber() {
        openTasks("13800000000");
        row(rows(0, 2), 0).findViewById(R.id.copy_Image0).performClick();
        assertEquals("已复制", lastToast());
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RW0001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void callGuestAfterPermission() {
        openTasks("13800000000");
        View guest = row(rows(0, 2), 1).findViewById(R.id.dial_phone_2);
        guest.performClick();
        assertEquals("使用此功能需要申请拨号权限，是否申请？", ((TextView) view(main, R.id.tisp_con)).getText().toString());
        // Confirming the dialog only requests CALL_PHONE; Robolectric grants nothing by itself, so
        // the test grants it and clicks again.
        view(main, R.id.login_out_btn_ok).performClick();
        idle();
        assertEquals("android.permission.CALL_PHONE", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        grant("android.permission.CALL_PHONE");
        guest.performClick();
        assertEquals("13700000004", dialled());
    }

    @Test
    public void callPublisherFromEachPage() {
        // Granted before opening, so each dial click starts the dial intent directly without the
        // permission dialog.
        grant("android.permission.CALL_PHONE");
        openTasks("13800000000");
        row(rows(0, 2), 0).findViewById(R.id.dial_business_phone_4View).performClick();
        assertEquals("02888886666", dialled());
        selectTab(1);
        // the 待服务 page dials the publisher from a type-2 row's dial_phone_2 too
        row(rows(1, 2), 1).findViewById(R.id.dial_phone_2).performClick();
        assertEquals("02888886666", dialled());
    }

    @Test
    public void contactsSheetListsMembersAndDials() {
        grant("android.permission.CALL_PHONE");
        openTasks("13800000000");
        row(rows(0, 2), 0).findViewById(R.id.right_6_1).performClick();
        // The contacts sheet is created only after its request returns, so the lookup waits for
        // table_contacts to exist.
        waitUntil("contacts sheet", () -> main.findViewById(R.id.table_contacts) != null);
        idle();
        RecyclerView names = view(main, R.id.table_contacts);
        assertEquals(3, names.getAdapter().getItemCount());
        // No scroll is needed here because all three contact rows are laid out at once.
        View second = names.getLayoutManager().findViewByPosition(1);
        assertEquals("陈太太", ((TextView) second.findViewById(R.id.name_title)).getText().toString());
        second.performClick();
        assertEquals("13700000002", dialled());
    }

    @Test
    public void contactsThatFailToLoadLeaveTheTasksListed() {
        openTasks("13800000000");
        RecyclerView list = rows(0, 2);
        // Changed after the task list has loaded, so only the member request goes to a closed
        // loopback port and fails.
        GuDaConfigs.apiurlMode.setTaskOrderMember("http://127.0.0.1:1/task_order_member");
        row(list, 0).findViewById(R.id.right_6_1).performClick();
        waitForToast("请求失败");
        assertEquals(2, pageList(0).getAdapter().getItemCount());
    }

    @Test
    public void taskWithoutMembersToastsNoContacts() {
        // Locks the server while the test edits its data, because the server reads the same JSON
        // from its own threads. The edit must come before openTasks so page 1's first row, RW0003,
        // loads with an empty member list.
        synchronized (server) {
            for (JsonElement t : server.db().getAsJsonArray("tasks")) {
                if (t.getAsJsonObject().get("TaskNo").getAsString().equals("RW0003")) t.getAsJsonObject().add("Members", new JsonArray());
            }
        }
        openTasks("13800000000");
        selectTab(1);
        row(rows(1, 2), 0).findViewById(R.id.right_4_1).performClick();
        waitForToast("没有联系人");
    }

    @Test
    public void tripPageOpensFromTask() {
        openTasks("13800000000");
        selectTab(2);
        // On a completed task, right_6 opens WebViewActivity with a StrURL that points at
        // trip.html with the task's Id.
        row(rows(2, 6), 0).findViewById(R.id.right_6).performClick();
        Activity web = follow(main);
        assertTrue(web instanceof WebViewActivity);
        assertTrue(web.getIntent().getStringExtra("StrURL").startsWith(server.baseUrl() + "/web/trip.html?Id="));
    }
}
