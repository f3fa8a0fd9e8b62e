/*
 * Drives the app by synthetic touches from launch through the privacy prompt, the SMS login
 * against the test server, each of the four tabs and the date picker. Every tap goes through
 * touch, which first settles pending replies and animations and then asks fault whether the target
 * can really be hit. checkControls applies the same fault test to every visible listened-to
 * control under a root. fault uses reached, which re-creates ViewGroup hit testing, and
 * withinScrolling, which excuses controls hidden only by an unscrolled container. The order
 * matters: settle has to run before any geometry is read, or sizes and positions may be stale.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.TaskFile.ActivityFile.DatePickerFileActivity;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the app by touch from its start on a 360 x 740 dp phone: the privacy prompt, the SMS login and
 * the worker's four tabs. On each screen every control the code listens to must have a size, lie on
 * the screen (or within reach of its list's scrolling) and be the view a tap on its centre reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void everyControlFromTheStartIsReachedByATouch() {
        MainActivity main = launch(MainActivity.class);
        Activity login = follow(main);
        assertTrue(login instanceof newLoginActivity);
        View consent = view(login, R.id.login_out_btn_ok);
        // Checks the group two levels above the consent OK button, so that the prompt's own
        // controls are tested before the tap dismisses it.
        checkControls((View) consent.getParent().getParent());
        touch(consent);

        // With the prompt gone, the whole login window is checked.
        checkControls(login.getWindow().getDecorView());
        touch(view(login, R.id.select_image));
        ((EditText) view(login, R.id.phone_edit)).setText("13800000000");
        touch(view(login, R.id.getCode));
        // Polls the test server until it has issued a code for this number. That code is then
        // typed in, so the login succeeds only if the app really sent the number.
        waitUntil("sms code", () -> server.lastCode("13800000000") != null);
        ((EditText) view(login, R.id.code_edit)).setText(server.lastCode("13800000000"));
        touch(view(login, R.id.login_btn));
        // The login activity finishing is the sign that the login succeeded and control went back
        // to main.
        waitUntil("login", login::isFinishing);

        ViewGroup tabs = view(main, R.id.tabbar);
        assertEquals(4, tabs.getChildCount());
        // Each tab is tapped, and then the whole window is checked with that tab showing.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            touch(tabs.getChildAt(i));
            checkControls(main.getWindow().getDecorView());
        }
        // The date picker control lives on the second tab, so that tab is reselected before it is
        // tapped.
        touch(tabs.getChildAt(1));
        touch(view(main, R.id.dataPickerView));
        assertTrue(follow(main) instanceof DatePickerFileActivity);
    }

    /** Taps the centre of the view through its window, as a finger would, and runs what the tap posts. */
    private static void touch(View target) {
        // Settles before fault reads any geometry, so layout changes from earlier replies are
        // already applied.
        settle();
        String fault = fault(target);
        // The fault text is the assertion message, so a failure names the control and its reason.
        assertTrue(fault, fault == null);
        Rect r = new Rect();
        // The centre is taken from the visible part only, so a partly clipped control is tapped
        // where it can be seen.
        target.getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp and use coordinates in the root view's frame, which
            // is why they are sent to the root view rather than to the target.
            MotionEvent e = MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            target.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        // A tap's click runs from a message View posts on ACTION_UP, so the looper must run before
        // the click takes effect.
        idle();
    }

    /** Replies arrive and closing dialogs finish fading, as they do while a person looks at the screen. */
    private static void settle() {
        settleReplies();
        // Advances the main looper clock by one second, which is long enough for the pending fades
        // to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void checkControls(View root) {
        settle();
        List<String> faults = new ArrayList<>();
        // Gathers every fault before asserting, so one failure lists all bad controls, one per
        // line.
        collect(root, faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void collect(View v, List<String> faults) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only views with click listeners, and EditTexts, are tested. Containers are still
        // descended into.
        String fault = v.hasOnClickListeners() || v instanceof EditText ? fault(v) : null;
        if (fault != null) faults.add(fault);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), faults);
        }
    }

    /** Why a tap can't reach the control, or null. */
    private static String fault(View v) {
        // A view with an id is named by its resource entry name, for example "getCode". A view
        // without one (id -1) is named by its class.
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        Rect r = new Rect();
        // For example, "login_btn is 0 x 48 px" when the width collapsed.
        if (v.getWidth() == 0 || v.getHeight() == 0) return name + " is " + v.getWidth() + " x " + v.getHeight() + " px";
        // getGlobalVisibleRect returns false when no part is visible. That counts as a fault
        // unless a scrolling ancestor explains it.
        if (!v.getGlobalVisibleRect(r)) return withinScrolling(v) ? null : name + " is off the screen";
        View reached = reached(v.getRootView(), r.centerX(), r.centerY());
        // Walks up from the hit view. The check passes if the control is the hit view or one of
        // its ancestors, and fails when nothing was hit.
        for (View p = reached; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == v) return null;
        }
        return name + " is not reached by a touch: " + (reached == null ? "nothing" : reached.getClass().getSimpleName()) + " takes it";
    }

    /** Out of sight only because its list or scroll view has not been scrolled to it. */
    private static boolean withinScrolling(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Only the nearest scrolling ancestor decides the outcome. The method returns as soon as
        // it finds one.
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            View q = (View) p.getParent();
            // Containers that scroll sideways: a RecyclerView counts only when its layout manager
            // scrolls horizontally, and the swipe menu layout is treated as horizontal too.
            boolean across = q instanceof HorizontalScrollView || q instanceof ViewPager
                    || q instanceof RecyclerView && ((RecyclerView) q).getLayoutManager().canScrollHorizontally()
                    || q instanceof EasySwipeMenuLayout;
            if (across || q instanceof ScrollView || q instanceof NestedScrollView || q instanceof RecyclerView) {
                int[] box = new int[2];
                q.getLocationInWindow(box);
                // A sideways scroller excuses only horizontal overflow, so the view must fit
                // vertically inside the scroller, and a vertical scroller the reverse. For
                // example, a box at y 200 with height 300 and a view at y 250 with height 40 gives
                // 250 ≥ 200 and 290 ≤ 500, so the view is excused.
                return across ? at[1] >= box[1] && at[1] + v.getHeight() <= box[1] + q.getHeight()
                        : at[0] >= box[0] && at[0] + v.getWidth() <= box[0] + q.getWidth();
            }
        }
        // No scrolling ancestor, so the view is simply off the screen.
        return false;
    }

    /** The view a tap at (x, y) reaches: the topmost child under it that takes touches, as ViewGroup dispatch does. */
    private static View reached(View v, int x, int y) {
        Rect r = new Rect();
        // Only the visible part of each view can catch the point, and a hidden view never does.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            // Children are tried last to first, since later children draw on top.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View child = reached(((ViewGroup) v).getChildAt(i), x, y);
                if (child != null) return child;
            }
        }
        // If no child takes the point, this view takes it if it is clickable, long-clickable or
        // editable. Otherwise it returns null, so the parent tries itself.
        return v.isClickable() || v.isLongClickable() || v instanceof EditText ? v : null;
    }
}
