/*
 * Drives the availability calendar end to end against the StandInServer. The helpers seed MMKV
 * login state, launch MainActivity or DatePickerFileActivity, and pump replies with settleReplies.
 * They then read the month the way a user sees it: the marks through getCurrentMonthCalendars, and
 * the drawn texts through a recording Canvas. The tests check the gates before the calendar opens,
 * then accepting and stopping orders, and finally reloading on a skill change. They assert both
 * the toasts and the rows the server stored in its schedules array.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.TaskFile.ActivityFile.DatePickerFileActivity;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The availability calendar (Task tab's calendar entry → DatePickerFileActivity). */
public class CalendarTest extends AppTestBase {

    /**
     * Fixed when the class loads; every date in the tests is built from it.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** The worker tabs (token of mobile, or none) switched to the Task tab, its views laid out as the next frame does. */
    private MainActivity taskTab(String mobile) {
        // These MMKV values are the state MainActivity reads at launch. A null mobile leaves the
        // token empty, which calendarNeedsALogin treats as logged out.
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 0);
        kv().encode("token", mobile == null ? "" : server.tokenFor(mobile));
        MainActivity main = launch(MainActivity.class);
        settleReplies();
        // getNextStartedActivity removes one intent per call, so the loop drains everything the
        // launch started.
        while (shadowOf(main).getNextStartedActivity() != null) { /* drop what the start asked for */ }
        ((ViewGroup) view(main, R.id.tabbar)).getChildAt(1).performClick();
        // Runs the tab's fragment transaction now, so its views exist before they are laid out.
        main.getSupportFragmentManager().executePendingTransactions();
        layout(main);
        settleReplies();
        return main;
    }

    /** The calendar as the worker with that mobile opens it (TaskFragment starts it with no extras). */
    private DatePickerFileActivity calendarOf(String mobile) {
        kv().encode("token", server.tokenFor(mobile));
        DatePickerFileActivity a = launch(DatePickerFileActivity.class);
        settleReplies();
        return a;
    }

    private static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // Measures with the decor view's current size as exact specs, so the layout below keeps
        // that size.
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.EXACTLY));
        d.layout(0, 0, d.getWidth(), d.getHeight());
    }

    private static CalendarView calendar(Activity a) {
        return view(a, R.id.calendarView);
    }

    /** Swipes the calendar to the month of that day. */
    private static void showMonth(Activity a, LocalDate day) {
        CalendarView cv = calendar(a);
        while (true) {
            Calendar first = cv.getCurrentMonthCalendars().get(0);
            // Month distance between the target and the first shown day. For example, a target in
            // March 2026 against November 2025 gives 1*12+3-11 = 4, so four scrollToNext calls.
            int diff = (day.getYear() - first.getYear()) * 12 + day.getMonthValue() - first.getMonth();
            if (diff == 0) return;
            if (diff > 0) cv.scrollToNext(); else cv.scrollToPre();
            settleReplies();
        }
    }

    private static void tap(Activity a, LocalDate day) {
        showMonth(a, day);
        // clickDay returns false when the day could not be clicked, which fails the test here.
        assertTrue(calendar(a).clickDay(day.getYear(), day.getMonthValue(), day.getDayOfMonth()));
        settleReplies();
    }

    /** The mark text of that day in the month shown, or null when the day is not marked. */
    private static String mark(Activity a, LocalDate day) {
        for (Calendar c : calendar(a).getCurrentMonthCalendars()) {
            // Matches by day of month within the shown list. A day with no scheme gives null,
            // while a marked day with an empty scheme gives "".
            if (c.getDay() == day.getDayOfMonth()) return c.hasScheme() ? c.getScheme() : null;
        }
        throw new AssertionError("not shown: " + day);
    }

    /** The texts the month grid draws (day numbers and notes), as the screen shows them. */
    private static List<String> drawn(Activity a) {
        layout(a);
        List<String> texts = new ArrayList<>();
        // A 320 by 320 bitmap only gives draw a target; the overridden drawText records each
        // string instead of painting it.
        calendar(a).draw(new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static void click(Activity a, int id) {
        view(a, id).performClick();
        settleReplies();
    }

    /** Picks the named option in the picker the last tap opened. */
    private static void pick(String name) {
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        WheelView wheel = picker.getWheelView();
        // Steps the default position from 0 upward until the current item formats to the name. The
        // name must be one of the options.
        for (int i = 0; !name.equals(wheel.formatItem(wheel.getCurrentItem())); i++) {
            picker.getWheelLayout().setDefaultPosition(i);
        }
        picker.getOkView().performClick();
        idle();
    }

    private static boolean shown(Activity a, int id) {
        return view(a, id).getVisibility() == View.VISIBLE;
    }

    private static JsonObject schedule(int type, LocalDate day) {
        // The server's threads change db while requests are handled, so reads lock on the same
        // server object.
        synchronized (server) {
            for (JsonElement e : server.db().getAsJsonArray("schedules")) {
                JsonObject o = e.getAsJsonObject();
                // Only WorkerId 1 rows are considered; type and date must both match the query.
                if (o.get("WorkerId").getAsInt() == 1 && o.get("Type").getAsInt() == type
                        && o.get("Date").getAsString().equals(day.toString())) return o;
            }
            return null;
        }
    }

    private static void acceptIn(Activity a, String province, String city) {
        // The province is picked before the city because the city picker first demands a province
        // (see acceptOrdersForARangeInACity).
        click(a, R.id.city_left_view);
        pick(province);
        click(a, R.id.city_right_view);
        pick(city);
        click(a, R.id.jiedan_ok_btn);
    }

    @Test
    public void calendarNeedsALogin() {
        // With an empty token, tapping the calendar entry opens newLoginActivity instead of the
        // calendar.
        MainActivity main = taskTab(null);
        view(main, R.id.dataPickerView).performClick();
        assertEquals(newLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calendarNeedsCertificationAndARole() {
        JsonObject driver;
        synchronized (server) {
            // workers entry 1 is changed inside the lock. taskTab then logs in with the mobile
            // this test relies on for that entry.
            driver = server.db().getAsJsonArray("workers").get(1).getAsJsonObject();
            driver.addProperty("Certification", 0);
        }
        MainActivity main = taskTab("13800000001");
        view(main, R.id.dataPickerView).performClick();
        assertEquals("请先完善认证信息", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        settleReplies();

        synchronized (server) {
            // Certification alone does not open it: with every skill's AuditState set to 1, the
            // same toast comes back and no activity starts.
            driver.addProperty("Certification", 1);
            for (JsonElement k : server.db().getAsJsonArray("skills")) k.getAsJsonObject().addProperty("AuditState", 1);
        }
        main = taskTab("13800000001");
        view(main, R.id.dataPickerView).performClick();
        assertEquals("请先完善认证信息", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void calendarTappedBeforeTheProfileArrivesAsksForCertification() {
        // Port 1 refuses the request, so the profile never arrives, and the tap meets the same
        // toast as an uncertified worker.
        GuDaConfigs.apiurlMode.setWaiterInfo("http://127.0.0.1:1/waiter_info");   // no profile yet
        MainActivity main = taskTab("13800000001");
        view(main, R.id.dataPickerView).performClick();
        assertEquals("请先完善认证信息", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void certifiedDriverSeesTheMonthMarked() {
        MainActivity main = taskTab("13800000001");
        settleReplies();
        view(main, R.id.dataPickerView).performClick();
        DatePickerFileActivity a = (DatePickerFileActivity) follow(main);
        settleReplies();
        // The title is year then month, with no zero padding: March 2026 reads 2026年3月.
        assertEquals(TODAY.getYear() + "年" + TODAY.getMonthValue() + "月", ((TextView) view(a, R.id.year_titl)).getText().toString());
        assertTrue(shown(a, R.id.tisp_View));
        // The seeded trip covers days +3 and +4, so +5 has no mark.
        LocalDate trip = TODAY.plusDays(3);              // seed: the driver's task, days +3..+4
        showMonth(a, trip);
        // An empty scheme means the day is marked but carries no city.
        assertEquals("", mark(a, trip));                  // marked, not open
        assertNull(mark(a, TODAY.plusDays(5)));
    }

    @Test
    public void acceptOrdersForARangeInACity() {
        DatePickerFileActivity a = calendarOf("13800000000");
        // With no day tapped, confirming only shows a toast.
        click(a, R.id.jiedan_ok_btn);
        assertEquals("请先选择日期", lastToast());
        // The first day of the previous month is always before today, so the tap is refused.
        tap(a, TODAY.withDayOfMonth(1).minusMonths(1));
        assertEquals("更早日期不可选！", lastToast());

        // Two months ahead on the 10th keeps the range clear of seeded schedules; from to to spans
        // three days.
        LocalDate from = TODAY.plusMonths(2).withDayOfMonth(10), to = from.plusDays(2);
        tap(a, from);
        assertTrue(shown(a, R.id.city_select_viw));
        // from+18 would make a 19-day range, over the limit, so the tap is refused and from stays
        // the only end.
        tap(a, from.plusDays(18));
        assertEquals("最多只能选择15天！", lastToast());
        tap(a, to);
        // No day or note may be drawn as the text "null" once the range is picked.
        assertFalse(drawn(a).contains("null"));
        // A range with no place chosen is refused before anything is sent.
        click(a, R.id.jiedan_ok_btn);
        assertEquals("接单地未选择", lastToast());
        // The city picker will not open before a province is chosen.
        click(a, R.id.city_right_view);
        assertEquals("请先选择省份！", lastToast());

        acceptIn(a, "四川省", "成都市");
        assertEquals("接单设置成功", lastToast());
        // Each of the three days is marked with the city and stored as a Type 3 row with CityCode
        // 510100.
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            assertEquals("成都市", mark(a, d));
            assertEquals("510100", schedule(3, d).get("CityCode").getAsString());
        }
        assertNull(mark(a, to.plusDays(1)));
        // The grid draws the city name exactly once per day of the range, three times in all.
        assertEquals(3, Collections.frequency(drawn(a), "成都市"));
        // After a successful save, p_title shows its initial text again, so the next range starts
        // with no province.
        assertEquals("省份", ((TextView) view(a, R.id.p_title)).getText().toString());
    }

    @Test
    public void aCityPickedBeforeAFailedReloadIsAskedForAgain() {
        DatePickerFileActivity a = calendarOf("13800000000");
        LocalDate from = TODAY.plusMonths(2).withDayOfMonth(10);
        tap(a, from);
        tap(a, from.plusDays(2));
        click(a, R.id.city_left_view);
        pick("四川省");
        click(a, R.id.city_right_view);
        pick("成都市");
        // Pointing the schedule index at port 1 makes the reload triggered below fail.
        GuDaConfigs.apiurlMode.setScheduleIndex("http://127.0.0.1:1/schedule_index");
        layout(a);
        ((ViewGroup) view(a, R.id.tableView)).getChildAt(0).performClick();   // another service type: the month reloads
        settleReplies();
        tap(a, from);
        tap(a, from.plusDays(2));
        click(a, R.id.jiedan_ok_btn);
        assertEquals("接单地未选择", lastToast());
        // c_title is back to its initial text, so the city must be picked again.
        assertEquals("城市", ((TextView) view(a, R.id.c_title)).getText().toString());
    }

    @Test
    public void stopOrdersForADay() {
        DatePickerFileActivity a = calendarOf("13800000000");
        // The seed has a type 3 schedule 15 days ahead, which the month shows with its city.
        LocalDate day = TODAY.plusDays(15);              // seed: driver (type 3) in 拉萨市
        showMonth(a, day);
        assertEquals("拉萨市", mark(a, day));
        tap(a, day);
        // Tapping a day that is already marked opens operate_View instead of the city picker.
        assertTrue(shown(a, R.id.operate_View));
        click(a, R.id.tingdan_ok_btn);
        assertEquals("停单设置成功", lastToast());
        assertNull(mark(a, day));
        // Stopping removes the stored row as well as the mark.
        assertNull(schedule(3, day));
    }

    @Test
    public void skillTypeAtTheTopReloadsTheMonth() {
        DatePickerFileActivity a = calendarOf("13800000000");
        // The seed has a type 1 schedule 12 days ahead. It is hidden while type 3 is selected and
        // appears once the type 1 row is chosen.
        LocalDate day = TODAY.plusDays(12);              // seed: team leader (type 1) in 成都市
        showMonth(a, day);
        assertNull(mark(a, day));
        layout(a);
        ViewGroup rows = view(a, R.id.tableView);
        View leader = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.skill_itemView_title);
            // Finds the row whose title text matches 领队, among the rows laid out above.
            if ("领队".equals(t.getText().toString())) leader = rows.getChildAt(i);
        }
        leader.performClick();
        settleReplies();
        assertEquals("成都市", mark(a, day));
        layout(a);
        // 0xFF3698FF is the title colour of the selected skill row after the reload.
        assertEquals(0xFF3698FF, ((TextView) leader.findViewById(R.id.skill_itemView_title)).getCurrentTextColor());
    }

    @Test
    public void busyDaysAreClosedAndARangeOverAnotherCityAsksFirst() {
        DatePickerFileActivity a = calendarOf("13800000000");
        // The seed has a task today, so today cannot be chosen.
        tap(a, TODAY);                                   // seed: a task today
        assertEquals("当前状态不可选！", lastToast());

        LocalDate from = TODAY.plusMonths(2).withDayOfMonth(10);
        // A type 3 row for lhasa on from+1 puts another city inside the range picked below.
        synchronized (server) {
            JsonObject lhasa = new JsonObject();
            lhasa.addProperty("WorkerId", 1);
            lhasa.addProperty("Type", 3);
            lhasa.addProperty("Date", from.plusDays(1).toString());
            lhasa.addProperty("CityCode", "540100");
            lhasa.addProperty("CityName", "拉萨市");
            server.db().getAsJsonArray("schedules").add(lhasa);
        }
        tap(a, from);
        tap(a, from.plusDays(2));
        acceptIn(a, "四川省", "成都市");
        // Confirming the city does not send yet when the range covers another city's day; the
        // middle day keeps its old mark until the dialog is accepted.
        assertEquals("拉萨市", mark(a, from.plusDays(1)));  // not sent yet: the dialog asks
        click(a, R.id.login_out_btn_ok);
        // Accepting the dialog replaces the middle day's mark with the new city.
        assertEquals("成都市", mark(a, from.plusDays(1)));
    }
}
