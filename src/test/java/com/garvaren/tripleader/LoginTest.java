/*
 * Robolectric tests of the first-run login flow for both roles, leaving the app, an expired token
 * and taps on push notifications. On an empty store, launching MainActivity starts
 * newLoginActivity, which follow(main) takes as the next screen. Exits are trapped by installing
 * ExitGuard just around the triggering call, removing it in finally and then checking exited. Most
 * checks read what the app writes to kv() (loginIndex, l_r_select_bool, token), the last toast, or
 * the intents it starts.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaren.tripleader.LoginFile.newLoginActivity;
import com.garvaren.tripleader.Utils.jiguang.PushMessageService;
import com.kongzue.tabbar.TabBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public class LoginTest extends AppTestBase {

    /** Launches the app as the launcher does and returns the login screen it opens. */
    private newLoginActivity openLogin(MainActivity main) {
        // This works only on a store with no login state; with one, MainActivity does not start
        // the login screen and the assertion fails.
        Activity next = follow(main);
        assertTrue(next instanceof newLoginActivity);
        return (newLoginActivity) next;
    }

    private MainActivity startApp() {
        return launch(MainActivity.class);
    }

    private void acceptPrivacy(Activity login) {
        // The ok button of the privacy dialog accepts it, and idle lets the work that follows
        // settle before the test asserts.
        view(login, R.id.login_out_btn_ok).performClick();
        idle();
    }

    /**
     * Joins the first nonempty text of each tab child with single spaces and trims the trailing
     * one. A tab with no text at all adds the word null, because appending a null String does
     * that.
     */
    private static String tabLabels(TabBarView bar) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            sb.append(firstText(bar.getChildAt(i))).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Searches depth first and returns the first TextView with nonempty text; a TextView with
     * empty text is skipped and the search goes on through its siblings. It returns null when
     * nothing in the tree has text.
     */
    private static String firstText(android.view.View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = firstText(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void freshInstallShowsLoginWithPrivacyPrompt() {
        MainActivity main = startApp();
        newLoginActivity login = openLogin(main);
        assertNotNull(view(login, R.id.phone_edit));
        assertNotNull(view(login, R.id.tisp_con));
        // Accepting the prompt stores loginIndex 1 and lets the push SDK produce a nonempty
        // registration id.
        acceptPrivacy(login);
        assertEquals(1, kv().decodeInt("loginIndex"));
        assertTrue(JPushInterface.getRegistrationID(login).length() > 0);
    }

    @Test
    public void decliningPrivacyLeavesTheApp() {
        newLoginActivity login = openLogin(startApp());
        // The guard goes in only after the login screen is open, so only the cancel tap runs under
        // it.
        ExitGuard guard = ExitGuard.install();
        try {
            view(login, R.id.login_out_btn_cancel).performClick();
        } catch (ExitGuard.Exit expected) {
            // System.exit was called
        } finally {
            // Because of finally, the security manager is cleared even when no exit happened, and
            // other tests run without it.
            guard.remove();
        }
        // exited proves System.exit was reached, and isFinishing proves finish was called before
        // it.
        assertTrue(guard.exited);
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneLoginWithSmsCodeOpensWorkerTabs() {
        MainActivity main = startApp();
        newLoginActivity login = openLogin(main);
        acceptPrivacy(login);
        EditText phone = view(login, R.id.phone_edit);
        EditText code = view(login, R.id.code_edit);

        // Validation runs in this order: agreement checkbox, then phone format, then code format.
        // Each failing tap only sets a toast and sends nothing.
        view(login, R.id.login_btn).performClick();
        assertEquals("请先同意协议！", lastToast());
        // select_image ticks the agreement checkbox.
        view(login, R.id.select_image).performClick();
        view(login, R.id.login_btn).performClick();
        assertEquals("手机号格式错误！", lastToast());
        // With a well-formed phone but an empty code, the code check is the one that fails.
        phone.setText("13800000000");
        view(login, R.id.login_btn).performClick();
        assertEquals("验证码格式错误！", lastToast());

        view(login, R.id.getCode).performClick();
        waitUntil("sms code", () -> server.lastCode("13800000000") != null);
        // Picks a code that is sure to differ from the one issued: 111111 if the server sent
        // 000000, otherwise 000000.
        code.setText("000000".equals(server.lastCode("13800000000")) ? "111111" : "000000");
        view(login, R.id.login_btn).performClick();
        waitUntil("wrong code refused", () -> lastToast() != null && lastToast().contains("验证码"));
        // The wrong code stores no token.
        assertTrue(kv().decodeString("token", "").isEmpty());

        code.setText(server.lastCode("13800000000"));
        view(login, R.id.login_btn).performClick();
        waitUntil("login", login::isFinishing);
        // getInt with default -1 tells "never written" apart from the worker value 0.
        assertEquals(0, kv().getInt("l_r_select_bool", -1));
        assertTrue(kv().decodeString("token", "").length() > 0);
        assertEquals("\u9996\u9875 \u4efb\u52a1 \u6d88\u606f \u6211\u7684", tabLabels(view(main, R.id.tabbar)));
    }

    @Test
    public void accountLoginOpensSupplierTabs() {
        MainActivity main = startApp();
        newLoginActivity login = openLogin(main);
        acceptPrivacy(login);
        view(login, R.id.select_image).performClick();
        // right_select_title1 switches to account login. phone_edit then takes the account name
        // and code_edit the password, which is why the error names the password.
        view(login, R.id.right_select_title1).performClick();
        ((EditText) view(login, R.id.phone_edit)).setText("gys001");
        view(login, R.id.login_btn).performClick();
        // An empty password fails validation before any request is sent.
        assertEquals("密码格式错误！", lastToast());
        ((EditText) view(login, R.id.code_edit)).setText("123456");
        view(login, R.id.login_btn).performClick();
        waitUntil("login", login::isFinishing);
        // Supplier login stores role 1 and keeps the supplier JSON, including its Token, under
        // gysinfoModel.
        assertEquals(1, kv().getInt("l_r_select_bool", -1));
        assertTrue(kv().decodeString("gysinfoModel", "").contains("\"Token\""));
        assertEquals("\u9996\u9875 \u4efb\u52a1 \u6d88\u606f \u6211\u7684", tabLabels(view(main, R.id.tabbar)));
    }

    @Test
    public void expiredTokenBringsLoginBack() {
        // The test stores a logged-in worker whose token the server will reject.
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 0);
        kv().encode("token", "expired");
        MainActivity main = startApp();
        // The tab bar already has four tabs before any server reply arrives.
        assertEquals(4, ((LinearLayout) view(main, R.id.tabbar)).getChildCount());
        // The default "x" keeps an absent key from passing; only the app writing an empty token
        // satisfies the wait.
        waitUntil("token cleared", () -> kv().decodeString("token", "x").isEmpty());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(newLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeavesTheApp() {
        kv().encode("loginIndex", 1);
        kv().encode("l_r_select_bool", 1);
        MainActivity main = startApp();
        // The first back press only shows the toast.
        main.onBackPressed();
        assertEquals("\u518d\u6b21\u70b9\u51fb\u9000\u51faAPP", lastToast());
        // Only the second press runs under the guard, so the first press cannot trip it.
        ExitGuard guard = ExitGuard.install();
        try {
            main.onBackPressed();
            // Advancing the main looper by 300 ms runs work the second press posted with a delay,
            // in case the exit is scheduled rather than immediate.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (ExitGuard.Exit expected) {
            // System.exit was called
        } finally {
            guard.remove();
        }
        assertTrue(guard.exited);
        // Before exiting, the app starts the launcher home, and that intent is the one still
        // pending.
        assertEquals(Intent.CATEGORY_HOME,
                shadowOf(main).getNextStartedActivity().getCategories().iterator().next());
    }

    /** The push SDK's tap on a notification, delivered as the system would to the running (singleTask) MainActivity. */
    private void tapPush(MainActivity main) {
        NotificationMessage msg = new NotificationMessage();
        msg.notificationTitle = "新任务";
        msg.notificationContent = "您有一个新任务";
        // The service receives the application context, so the intent it starts is read from the
        // application shadow, not from main.
        new PushMessageService().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), msg);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("新任务", started.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        // The started intent is handed to main's own controller as a new intent, the way a
        // singleTask activity would receive it. No new activity is created.
        for (ActivityController<?> c : controllers) if (c.get() == main) c.newIntent(started);
        idle();
    }

    @Test
    public void tappedPushBeforeLoginOpensLoginAgain() {
        MainActivity main = startApp();
        acceptPrivacy(openLogin(main));
        // After the privacy prompt but without a token, the push tap brings login back.
        tapPush(main);
        assertEquals(newLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappedPushReturnsAWorkerToTheFirstTab() {
        // Tab index 2 is selected first, so the return to HomeFragment can be seen.
        MainActivity main = HomeTest.openAsWorker(this, "13800000000");
        ((android.view.ViewGroup) view(main, R.id.tabbar)).getChildAt(2).performClick();
        idle();
        tapPush(main);
        // HomeFragment must be the fragment placed in the HomeView container after the tap.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.HomeView) instanceof com.garvaren.tripleader.HomeFile.HomeFragment);
    }
}
