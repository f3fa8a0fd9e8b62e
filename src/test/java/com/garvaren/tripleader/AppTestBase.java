/*
 * Gives every Robolectric test of the app a running StandInServer and helpers that drive
 * activities on the paused main looper. The server is started once per sandbox before the class
 * and reset before each test. A JVM-wide system property records which sandbox's STOP owns the
 * ports, so a new sandbox stops the old server before binding them again. Activities opened with
 * launch or follow are collected in controllers and closed after each test, but only after
 * settleReplies has drained OkHttp, so no late reply touches the next test. waitUntil underlies
 * the waits: it alternates idling the main looper with short sleeps.
 */
package com.garvaren.tripleader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.garvaren.tripleader.server.StandInServer;
import com.kongzue.baseokhttp.HttpRequest;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Runs the app under Robolectric against the stand-in server on 127.0.0.1:18080. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by every test of the class within one sandbox; replaced only when the property below
     * names another holder.
     */
    protected static StandInServer server;
    /**
     * Every activity this test opened, in opening order, so tearDown can close each one.
     */
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    /** Stops this sandbox's server: a test class with another graphics mode runs in a Robolectric sandbox of its own, with its own copy of this class. */
    private static final Runnable STOP = () -> server.stop();

    @BeforeClass
    public static void startServer() throws Exception {
        // System properties belong to the JVM, not to a sandbox's class loader, so each sandbox
        // sees the value the last one stored.
        Object holder = System.getProperties().get("standin.server.stop");   // the sandbox whose server holds the ports
        // Same sandbox and its server still holds the ports: reuse it. Another sandbox's STOP is a
        // different object, so the identity check fails for it.
        if (server != null && holder == STOP) return;
        // The other sandbox's server would keep both ports bound, so it is stopped before this one
        // binds them.
        if (holder != null) ((Runnable) holder).run();
        server = new StandInServer();
        server.start(StandInServer.DEFAULT_PORT);
        server.startTls(443);   // the Kotlin part's account service (https, VSDomainConfig)
        // Marks this sandbox as the holder; the next class in the same sandbox then returns early
        // above.
        System.getProperties().put("standin.server.stop", STOP);
    }

    @Before
    public void resetServer() {
        // Runs before every test, so server state one test changed does not carry into the next.
        server.reset();
    }

    @After
    public void tearDown() {
        settleReplies();   // no reply of this test reaches the next one's screens
        // Each activity is paused, stopped and destroyed in the order it was opened.
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // loginFlag is static and would otherwise survive into the next test of the sandbox.
        MainActivity.loginFlag = 0;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        // setup drives the activity through create, start, resume and visible in one call.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        controllers.add(c);
        // Runs the main-thread work the activity posted while starting, before the caller looks at
        // it.
        idle();
        return c.get();
    }

    /** Starts the activity that the given one asked for, as the system would. */
    protected Activity follow(Activity from) {
        // getNextStartedActivity consumes the intent, so each call handles one started activity.
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started from " + from);
        // The intent itself is passed on, so the new activity sees the extras the app put in it.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                classOf(next), next).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    @SuppressWarnings("unchecked")
    protected static Class<? extends Activity> classOf(android.content.Intent intent) {
        try {
            // Needs an explicit component; an intent without one has no class name to load.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        // Runs every main-looper task that is already due; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server replies arrive on OkHttp threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // A 10 s limit on the real clock, since replies come from real OkHttp threads.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            // Checked after idling, so a reply that arrived since the last round has already been
            // handled by the app.
            if (condition.getAsBoolean()) return;
            try {
                // 20 ms per round gives about 500 rounds before the limit.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits until no request is in flight and every reply has been handled on the main thread. */
    protected static void settleReplies() {
        Dispatcher d;
        try {
            // HttpRequest keeps its OkHttpClient in the static field BASE; its dispatcher counts
            // running and queued calls.
            Field f = HttpRequest.class.getDeclaredField("BASE");
            f.setAccessible(true);
            d = ((OkHttpClient) f.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Loops because handling a reply on the main thread can start another request after the
        // wait saw zero.
        do {
            waitUntil("server replies", () -> d.runningCallsCount() + d.queuedCallsCount() == 0);
            idle();
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    protected static String lastToast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    protected static void waitForToast(String text) {
        // showedToast looks at every toast shown, not only the latest.
        waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }

    protected static MMKV kv() {
        return MMKV.defaultMMKV();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity activity, int id) {
        // Searches the whole window from the decor view; a missing id fails with its resource name
        // instead of a null.
        V v = (V) activity.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        return v;
    }

    /** Taps a picker view and hands the opened PictureSelector's result callback the picked files. */
    protected static void pick(Activity a, int id, String... paths) throws Exception {
        pick(view(a, id), paths);
    }

    protected static void pick(View picker, String... paths) throws Exception {
        // lastClickTime is a static field, so the reflection target is null.
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);   // the selector ignores taps within 600 ms of the previous one
        // Cleared so the config read below is the one this tap creates, not one left by an earlier
        // pick.
        SelectorProviders.getInstance().reset();
        // The tap makes the app open the selector and register its result callback, which is why
        // it comes after reset.
        picker.performClick();
        idle();
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String p : paths) {
            LocalMedia m = LocalMedia.create();
            m.setPath(p);
            m.setRealPath(p);
            // The MIME type follows the extension: .mp4 paths become video/mp4, everything else
            // image/png.
            m.setMimeType(p.endsWith(".mp4") ? "video/mp4" : "image/png");
            result.add(m);
        }
        // Calling the listener directly skips the picker screen; the app gets the list as if the
        // user had chosen it there.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        idle();
    }
}
