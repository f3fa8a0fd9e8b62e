package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.material.tabs.TabLayout;
import com.sankuai.waimai.router.Router;
import com.vs.android.vs_common.account.login.repo.LoginSession;
import com.vs.android.vs_common.account.login.viewmodel.LoginUserVO;
import com.vs.android.vs_common.network.NetworkFacade;
import com.vs.android.vs_common.ui.swipelayout.interceptor.VSBridgeWebView;
import com.vs.android.vs_common.ui.tab.AbsVSCommonFragmentStateAdapter;
import com.vs.tibet.selfdrivingtour.BuildConfig;
import com.vs.tibet.selfdrivingtour.account.VSLoginActivity;
import com.vs.tibet.selfdrivingtour.main.MainActivity;
import com.vs.tibet.selfdrivingtour.splash.PermissionDialog;
import com.vs.tibet.selfdrivingtour.splash.SplashActivity;
import com.vs.tibet.selfdrivingtour.webview.VSWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The Kotlin part (com.vs.*): splash, SMS login, set password, main tabs, web page, logout.
 * Its account service is https (StandInServer.startTls; robolectric.properties: conscryptMode=OFF).
 */
public class VsAppTest extends AppTestBase {
    /**
     * Ids of the login screen's phone field, code field, send-code button and login button; ID_OK
     * is also looked up inside the set-password fragment as its confirm button.
     */
    private static final int ID_PHONE = com.vs.tibet.selfdrivingtour.R.id.ed_mobile;
    private static final int ID_CODE = com.vs.tibet.selfdrivingtour.R.id.ed_getCaptcha;
    private static final int ID_SEND = com.vs.tibet.selfdrivingtour.R.id.btn_getCaptcha;
    private static final int ID_OK = com.vs.tibet.selfdrivingtour.R.id.btn_login;
    /**
     * Controllers of every activity built by start, in build order; tests recreate the last one to
     * mimic a rotation, and closeStarted tears all of them down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Saving an empty user makes each test start signed out, whatever an earlier test left in the
     * shared session object.
     */
    @Before
    public void signedOut() {
        LoginSession.INSTANCE.saveUser(new LoginUserVO());
    }

    @After
    public void closeStarted() {
        for (ActivityController<?> c : started) {
            // The catch covers activities the app already finished itself; one failing controller
            // does not stop the later ones from being closed.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // finished by the app
            }
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens a czapp:// link through the app's router, as the app does, and starts what it opened. */
    private Activity open(String uri) {
        // Under Robolectric startUri only records the intent on the shadow application; no
        // activity exists until start builds it from getNextStartedActivity.
        Router.startUri(app(), uri);
        return start(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Builds the activity class named by the intent's component with that same intent, so its data
     * reaches the activity, runs setup through to resumed and visible, then idles the main looper
     * so posted work has run before the activity is returned.
     */
    private Activity start(Intent intent) {
        // Fails with "nothing started" when the router or the previous screen recorded no activity
        // start.
        assertNotNull("nothing started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            started.add(c);
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test as an AssertionError instead
            // of a checked exception.
            throw new AssertionError(e);
        }
    }

    private Activity next(Activity from) {
        // Idling first lets work posted to the main looper run, so an activity it starts is
        // recorded before the next intent is read.
        idle();
        return start(shadowOf(from).getNextStartedActivity());
    }

    private static void agree(Dialog privacy) {
        // The positive button is reached through the dialog library's extension function; idling
        // afterwards lets the follow-up dialog or screen appear.
        DialogActionExtKt.getActionButton((MaterialDialog) privacy, WhichButton.POSITIVE).performClick();
        idle();
    }

    /** The login screen after the SMS code was sent to [phone], entered and the agreement ticked. */
    private VSLoginActivity smsLogin(String phone) {
        return smsLogin((VSLoginActivity) open("czapp://czhost/login"), phone);
    }

    /**
     * Takes an already open login screen, which lets a recreated activity be driven; the caller
     * waits for whatever the login click leads to.
     */
    private static VSLoginActivity smsLogin(VSLoginActivity login, String phone) {
        ((EditText) view(login, ID_PHONE)).setText(phone);
        view(login, ID_SEND).performClick();
        // Sending the code is asynchronous, so the field is filled only once the server has stored
        // a code for this phone.
        waitUntil("sms code", () -> server.lastCode(phone) != null);
        ((EditText) view(login, ID_CODE)).setText(server.lastCode(phone));
        // Without this tick the login click only shows the agreement reminder toast, as
        // smsLoginOfANewUserAsksForAPassword checks.
        view(login, com.vs.tibet.selfdrivingtour.R.id.text_contract_checkbox).performClick();
        view(login, ID_OK).performClick();
        return login;
    }

    /**
     * Depth-first, pre-order search: root itself if it matches, else the first match among
     * descendants in child order, else null, which is also the result for a non-matching leaf or a
     * null root.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static String loaded(View root) {
        return shadowOf(find(root, VSBridgeWebView.class)).getLastLoadedUrl();
    }

    @Test
    public void splashShowsPrivacyThenPermissionThenLogin() {
        Activity splash = open("czapp://czhost/splash");
        assertTrue(splash instanceof SplashActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof MaterialDialog && privacy.isShowing());
        agree(privacy);
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission instanceof PermissionDialog);
        assertEquals("App需要获取以下权限",
                ((TextView) permission.findViewById(com.vs.tibet.selfdrivingtour.R.id.permissionTitle)).getText().toString());
        permission.findViewById(com.vs.tibet.selfdrivingtour.R.id.permissionReject).performClick();
        assertTrue(next(splash) instanceof VSLoginActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void smsLoginOfANewUserAsksForAPassword() {
        VSLoginActivity login = (VSLoginActivity) open("czapp://czhost/login");
        View ok = view(login, ID_OK);
        ((EditText) view(login, ID_PHONE)).setText("13900000009");
        ((EditText) view(login, ID_CODE)).setText("123456");
        // An 11-digit phone with a 6-digit code enables login; the 10-digit number typed next must
        // disable it again.
        assertTrue(ok.isEnabled());
        ((EditText) view(login, ID_PHONE)).setText("1390000000");
        assertFalse(ok.isEnabled());
        ((EditText) view(login, ID_PHONE)).setText("13900000009");
        view(login, ID_SEND).performClick();
        waitForToast("验证码已发送");
        ((EditText) view(login, ID_CODE)).setText(server.lastCode("13900000009"));
        ok.performClick();
        // With the agreement unticked, pressing login only shows the reminder toast and nothing
        // else happens.
        assertEquals("请先阅读并同意用户协议和隐私政策", lastToast());
        view(login, com.vs.tibet.selfdrivingtour.R.id.text_contract_checkbox).performClick();
        ok.performClick();
        // This number is new to the server, so login swaps in the set-password fragment and the
        // session is marked as having no password.
        waitUntil("set password", () -> login.getMCurFragment() == login.getMVSSetPasswordFragment());
        assertTrue(LoginSession.INSTANCE.isNotSetPassword());
        assertEquals("13900000009", LoginSession.INSTANCE.getCurrentUser().getPhone());
    }

    @Test
    public void phoneFieldDropsATrailingSpaceAndAnEmptyFieldCannotAskForACode() {
        VSLoginActivity login = (VSLoginActivity) open("czapp://czhost/login");
        EditText phone = view(login, ID_PHONE);
        phone.setText("1381");
        // Appending a space must leave the text unchanged: the field drops a space typed at the
        // end.
        phone.append(" ");
        assertEquals("1381", phone.getText().toString());
        phone.setText("13900000009");
        assertTrue(view(login, ID_SEND).isEnabled());
        // An empty phone field disables the send-code button.
        phone.setText("");
        assertFalse(view(login, ID_SEND).isEnabled());
    }

    @Test
    public void loginScreenRecreatedByARotationStillMovesToSetPassword() {
        open("czapp://czhost/login");
        // recreate destroys the activity and builds a new instance as a rotation would; the full
        // SMS login is then run on that new instance.
        ActivityController<?> rotated = started.get(started.size() - 1).recreate();
        idle();
        VSLoginActivity login = smsLogin((VSLoginActivity) rotated.get(), "13900000009");
        waitUntil("set password", () -> login.getMCurFragment() == login.getMVSSetPasswordFragment());
    }

    @Test
    public void webPageRecreatedByARotationLoadsItsPageAgain() throws Exception {
        String page = "https://online.tour.example/client/help?title=帮助";
        // Encoding keeps the page's own ? and = inside the url parameter of the link.
        open("czapp://czhost/openWebview?url=" + URLEncoder.encode(page, "UTF-8"));
        ActivityController<?> rotated = started.get(started.size() - 1).recreate();
        idle();
        String url = loaded(rotated.get().getWindow().getDecorView());
        // The page already has a query, so the app appends deviceInfo with '&'; only the prefix is
        // compared.
        assertTrue(url, url.startsWith(page + "&deviceInfo="));
    }

    @Test
    public void setPasswordChecksBothFieldsAndSavesTheMd5() {
        VSLoginActivity login = smsLogin("13900000008");
        waitUntil("set password", () -> login.getMCurFragment() == login.getMVSSetPasswordFragment());
        View page = login.getMVSSetPasswordFragment().requireView();
        EditText p1 = page.findViewById(com.vs.tibet.selfdrivingtour.R.id.ed_getPasswordEditText);
        EditText p2 = page.findViewById(com.vs.tibet.selfdrivingtour.R.id.ed_getPasswordEditText2);
        // Empty fields give the enter-password toast, then abc123 against abc124 gives the
        // mismatch toast.
        page.findViewById(ID_OK).performClick();
        assertEquals("请输入密码", lastToast());
        p1.setText("abc123");
        p2.setText("abc124");
        page.findViewById(ID_OK).performClick();
        assertEquals("两次密码不一致", lastToast());
        p2.setText("abc123");
        page.findViewById(ID_OK).performClick();
        waitForToast("密码设置成功");
        assertTrue(next(login) instanceof MainActivity);
        // The database is read while holding the server's monitor; the new user is expected at
        // index 1 of vsUsers, and its stored password must equal the server's md5 of the typed
        // password.
        synchronized (server) {
            assertEquals(com.garvaren.tripleader.server.StandInServer.md5("abc123"),
                    server.db().getAsJsonArray("vsUsers").get(1).getAsJsonObject().get("password").getAsString());
        }
        assertFalse(LoginSession.INSTANCE.isNotSetPassword());
    }

    @Test
    public void mainShowsHomeOrderAndMineTabsWithTheirPages() {
        // A signed-in leader user is saved before main opens.
        LoginSession.INSTANCE.saveUser(new LoginUserVO("vs1", "LEADER", "13900000000", false, true));
        MainActivity main = (MainActivity) open("czapp://czhost/main");
        TabLayout tabs = view(main, com.vs.tibet.selfdrivingtour.R.id.tabLayout);
        AbsVSCommonFragmentStateAdapter pages = (AbsVSCommonFragmentStateAdapter)
                ((ViewPager2) view(main, com.vs.tibet.selfdrivingtour.R.id.viewPager)).getAdapter();
        String[] labels = {"首页", "订单", "我的"};
        // Per tab position, the path and query each page is expected to load.
        String[] paths = {"/client/MapDisplay?statusBarStyle=0", "/leader/leaderorder?statusBarStyle=1", "/leader/my?statusBarStyle=1"};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], find(tabs.getTabAt(i).getCustomView(), TextView.class).getText().toString());
            // Selecting the tab and idling lets the pager create that page's fragment before
            // getFragment(i) reads it.
            tabs.getTabAt(i).select();
            idle();
            Fragment page = pages.getFragment(i);
            String path = paths[i].substring(0, paths[i].indexOf('?'));
            // The path before '?' is looked up in the build's offline mapping; a mapped path must
            // load dir + "/index.html" in its place, an unmapped one loads the path itself.
            String dir = BuildConfig.offlineUrlMapping.get(path);
            String url = loaded(page.requireView());
            // Tab pages also carry hideNavigationBar=true; for an unmapped tab 1 the URL after the
            // host starts /leader/leaderorder?statusBarStyle=1&hideNavigationBar=true&deviceInfo=.
            assertTrue(url, url.startsWith("https://online.tour.example" + (dir == null ? path : dir + "/index.html")
                    + paths[i].substring(paths[i].indexOf('?')) + "&hideNavigationBar=true&deviceInfo="));
        }
    }

    @Test
    public void mainRecreatedByARotationStillFindsItsTabPages() {
        LoginSession.INSTANCE.saveUser(new LoginUserVO("vs1", "LEADER", "13900000000", false, true));
        open("czapp://czhost/main");
        ActivityController<?> rotated = started.get(started.size() - 1).recreate();
        idle();
        // Index 2 is the third tab; the recreated activity must still return its fragment.
        assertNotNull(((MainActivity) rotated.get()).getChildFragment(2));
    }

    @Test
    public void openWebviewLinkOpensThePageAndAnEmptyOneCloses() throws Exception {
        String page = "https://online.tour.example/client/help?title=帮助";
        Activity web = open("czapp://czhost/openWebview?url=" + URLEncoder.encode(page, "UTF-8"));
        assertTrue(web instanceof VSWebViewActivity);
        String url = loaded(web.getWindow().getDecorView());
        assertTrue(url, url.startsWith(page + "&deviceInfo="));
        Activity empty = open("czapp://czhost/openWebview?url=");
        // An empty url gives the unknown-error toast and the web activity finishes itself.
        assertEquals("未知错误", lastToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void logoutFromThePageReturnsToLoginAndExpiresTheLoginCookie() {
        // With phone-state permission granted up front, the splash goes from the privacy dialog
        // straight to the next screen.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity splash = open("czapp://czhost/splash");
        agree(ShadowDialog.getLatestDialog());
        VSLoginActivity login = (VSLoginActivity) next(splash);
        // The login screen started by splash is finished, and a second one opened by link carries
        // out the login.
        login.finish();
        VSLoginActivity again = smsLogin("13900000000");
        waitForToast("登录成功");
        MainActivity main = (MainActivity) next(again);
        assertTrue(NetworkFacade.getInstance().getCookieStore().cookieExists("USER_U"));
        VSBridgeWebView home = find(main.getWindow().getDecorView(), VSBridgeWebView.class);
        // Feeds the bridge the prompt text a page sends, a JSON message with handler name, data
        // string and callback id, so the logout handler runs as if the page had called it.
        home.getBridgeTiny().onJsPrompt(home, "{\"handlerName\":\"logout\",\"data\":\"{}\",\"callbackId\":\"c1\"}");
        idle();
        assertFalse(NetworkFacade.getInstance().getCookieStore().cookieExists("USER_U"));
        assertFalse(LoginSession.INSTANCE.isLogined());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(VSLoginActivity.class.getName(), next.getComponent().getClassName());
        // Login must be started with FLAG_ACTIVITY_CLEAR_TASK, removing the screens beneath it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void signedInUserWithThePermissionGoesFromSplashStraightToMain() {
        LoginSession.INSTANCE.saveUser(new LoginUserVO("vs1", "LEADER", "13900000000", false, true));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity splash = open("czapp://czhost/splash");
        agree(ShadowDialog.getLatestDialog());
        // Permission already granted means no permission dialog follows the privacy one, and the
        // saved user lands on main.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        assertTrue(next(splash) instanceof MainActivity);
    }

    @Test
    public void wrongCodeIsRefusedAndAUserWithAPasswordGoesToMain() {
        VSLoginActivity login = smsLogin("13900000000");
        // This number must lead to the success toast and then main, not to the set-password
        // fragment.
        waitForToast("登录成功");
        assertTrue(next(login) instanceof MainActivity);
        VSLoginActivity other = (VSLoginActivity) open("czapp://czhost/login");
        ((EditText) view(other, ID_PHONE)).setText("13900000001");
        ((EditText) view(other, ID_CODE)).setText("000000");
        view(other, com.vs.tibet.selfdrivingtour.R.id.text_contract_checkbox).performClick();
        view(other, ID_OK).performClick();
        // A code never sent to 13900000001 is rejected with the wrong-code toast.
        waitForToast("验证码错误");
    }
}
