/*
 * Exercises the Kotlin part's web bridge handlers, leaving tourist mode, and the dev tool screen.
 * Each test opens a page in a bridge web view, then invokes handlers either with call, whose reply
 * is read at once and is null when the handler gives none, or with send, which returns a callback
 * id whose reply answer reads after a dialog, permission result or location event has been
 * handled. Replies carry code, message and data fields. Dialogs raised by handlers are taken from
 * ShadowDialog and pressed through press, which idles the looper, and activities started by
 * handlers are followed with startNext.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.vs.android.vs_common.account.login.repo.LoginSession;
import com.vs.android.vs_common.account.login.viewmodel.LoginUserVO;
import com.vs.android.vs_common.framework.launcher.PrivacyUtils;
import com.vs.android.vs_common.ui.VSToolbar;
import com.vs.android.vs_common.ui.swipelayout.interceptor.VSBridgeWebView;
import com.vs.android.vs_common.webview.jsb.commonjsb.NotifyMsgForResponse;
import com.vs.tibet.selfdrivingtour.R;
import com.vs.tibet.selfdrivingtour.debug.DevToolActivity;
import com.vs.tibet.selfdrivingtour.main.MainActivity;
import com.vs.tibet.selfdrivingtour.splash.PermissionDialog;
import com.vs.tibet.selfdrivingtour.splash.SplashActivity;
import com.vs.tibet.selfdrivingtour.vsjsb.LocationJSB;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Kotlin part's JS bridge, leaving tourist mode and the dev tool. */
public class VsBridgeTest extends VsTestBase {
    /**
     * Filled by onNotify only while this test object is registered with EventBus, which happens
     * only around the notify call.
     */
    private final List<NotifyMsgForResponse> notified = new ArrayList<>();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A bridge view's context is its host activity here, so finishing checks are made on the
     * page's screen.
     */
    private static Activity host(VSBridgeWebView web) {
        return (Activity) web.getContext();
    }

    private static MaterialDialog latestMaterialDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets the dialog's callback run and any reply or new screen appear.
     */
    private static void press(MaterialDialog dialog, WhichButton which) {
        DialogActionExtKt.getActionButton(dialog, which).performClick();
        idle();
    }

    /**
     * EventBus finds this method on register only because it is public and annotated; register
     * throws for a subscriber with no such method.
     */
    @Subscribe
    public void onNotify(NotifyMsgForResponse msg) {
        notified.add(msg);
    }

    @Test
    public void pageLearnsTheSessionAndSendsTheUserToLogin() throws Exception {
        VSBridgeWebView web = page(APP_PAGE);
        // getLoginStatus reports 0 signed out, 1 for a visitor user and 2 for a real user.
        assertEquals(0, call(web, "getLoginStatus", null).getInt("data"));
        LoginSession.INSTANCE.saveUser(LoginSession.INSTANCE.createVisitorLoginUser("LEADER"));
        assertEquals(1, call(web, "getLoginStatus", null).getInt("data"));
        LoginSession.INSTANCE.saveUser(new LoginUserVO("vs1", "LEADER", "13900000000", true, true));
        assertEquals(2, call(web, "getLoginStatus", null).getInt("data"));
        JSONObject user = call(web, "getUser", null).getJSONObject("data");
        assertEquals("13900000000", user.getString("phone"));
        assertTrue(user.getBoolean("wechat"));
        // login gives no reply and only starts the login route tagged enter_from=VISITOR, without
        // clearing the task.
        assertNull(call(web, "login", null));
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals("czapp://czhost/login?enter_from=VISITOR", login.getDataString());
        assertEquals(0, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertNull(call(web, "logout", null));
        assertEquals(0, call(web, "getLoginStatus", null).getInt("data"));
    }

    @Test
    public void locationComesFromThePlatformLocationService() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app().getSystemService(LocationManager.class);
        Location lhasa = new Location(LocationManager.GPS_PROVIDER);
        lhasa.setLatitude(29.65);
        lhasa.setLongitude(91.13);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, lhasa);
        VSBridgeWebView web = page(APP_PAGE);
        // getLocation answers only once a fix arrives; simulateLocation delivers it and the reply
        // is read by callback id.
        String once = send(web, "getLocation", null);
        shadowOf(lm).simulateLocation(lhasa);
        idle();
        JSONObject fix = answer(web, once).getJSONObject("data");
        assertEquals(91.13, fix.getDouble("longitude"), 1e-9);
        assertEquals(29.65, fix.getDouble("latitude"), 1e-9);

        send(web, "startUpdateLocation", null);   // the last known place is pushed at once
        JSONObject pushed = lastToPage(web);
        assertEquals("locationUpdated", pushed.getString("handlerName"));
        assertEquals(29.65, new JSONObject(pushed.getString("data")).getJSONObject("data").getDouble("latitude"), 1e-9);
        Location moved = new Location(lhasa);
        moved.setLatitude(29.70);
        moved.setTime(lhasa.getTime() + 5000);
        // The moved fix is stamped 5000 ms after the first and the main looper's clock is advanced
        // by 5 s before delivery; the page must then receive latitude 29.70.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        shadowOf(lm).simulateLocation(moved);
        idle();
        assertEquals(29.70, new JSONObject(lastToPage(web).getString("data")).getJSONObject("data").getDouble("latitude"), 1e-9);
        send(web, "stopUpdateLocation", null);
        // stopUpdateLocation must remove the listener from the location manager.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aPageClosedWithoutStoppingItsLocationUpdatesEndsThem() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app().getSystemService(LocationManager.class);
        VSBridgeWebView web = page(APP_PAGE);
        send(web, "startUpdateLocation", null);
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        // The page's activity is destroyed without stopUpdateLocation; after a new page opens, no
        // listener and no LocationJSB entry may remain.
        started.get(started.size() - 1).pause().stop().destroy();
        page(APP_PAGE);   // the app comes to the foreground again
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        assertTrue(LocationJSB.Companion.getLocationJSBMaps().isEmpty());
    }

    @Test
    public void locationWithoutPermissionAsksFirstThenAnswersThatItIsOff() throws Exception {
        VSBridgeWebView web = page(APP_PAGE);
        String id = send(web, "getLocation", null);
        MaterialDialog ask = latestMaterialDialog();
        // Without location permission getLocation first shows an explanation dialog, whose
        // positive button requests the permissions.
        press(ask, WhichButton.POSITIVE);
        Activity page = host(web);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // Both permissions come back as -1, PERMISSION_DENIED, so the pending reply has code 0 and
        // the location-permission-off message.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        idle();
        JSONObject reply = answer(web, id);
        assertEquals(0, reply.getInt("code"));
        assertEquals("地理位置权限未开启", reply.getString("message"));
    }

    @Test
    public void routePopsPagesThenOpensTheUri() throws Exception {
        VSBridgeWebView first = page(APP_PAGE);
        VSBridgeWebView second = page(APP_PAGE + "?step=2");
        // route with pop 1 finishes only the top page, answers "200" and opens the uri dev, the
        // dev tool screen.
        assertEquals("200", call(second, "route", "{\"uri\":\"dev\",\"pop\":1}").getString("data"));
        assertTrue(host(second).isFinishing());
        assertFalse(host(first).isFinishing());
        assertTrue(startNext() instanceof DevToolActivity);
    }

    @Test
    public void pageDressesItsToolbar() throws Exception {
        // hideNavigationBar=false makes the page show its toolbar.
        VSBridgeWebView web = page(APP_PAGE + "?hideNavigationBar=false");
        VSToolbar toolbar = web.getVSToolbar();
        call(web, "setNavigationTitle", "{\"title\":\"我的行程\"}");
        assertEquals("我的行程", toolbar.getTitle().toString());
        call(web, "setNavigationBackground", "{\"color\":\"2DA7DE\"}");
        // A color without '#' is read as hex RGB and made opaque: 2DA7DE becomes 0xFF2DA7DE on
        // both the toolbar and the status bar holder.
        assertEquals(0xFF2DA7DE, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(0xFF2DA7DE, ((ColorDrawable) web.getStatusBarHolderView().getBackground()).getColor());
        call(web, "setNavigationForeground", "{\"color\":\"#FFFFFF\"}");
        assertEquals(0xFFFFFFFF, toolbar.getTitleTextView().getCurrentTextColor());
    }

    @Test
    public void pageLearnsDeviceNetworkVisibilityAndInstalledApps() throws Exception {
        VSBridgeWebView web = page(APP_PAGE);
        JSONObject device = call(web, "getDevice", null).getJSONObject("data");
        assertEquals(app().getResources().getDisplayMetrics().widthPixels, device.getInt("width"));
        assertEquals(Build.MODEL, device.getString("model"));
        assertEquals(app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName, device.getString("appVersion"));
        assertEquals(1, call(web, "getNetworkStatus", null).getInt("data"));   // mobile data
        assertTrue(call(web, "getVisible", null).getBoolean("data"));
        // Answers 1 for com.garvaren.tripleader and 0 for the other package.
        assertEquals(1, call(web, "getAppInstallStatus", "{\"packageName\":\"com.garvaren.tripleader\"}").getInt("data"));
        assertEquals(0, call(web, "getAppInstallStatus", "{\"packageName\":\"com.tencent.mm\"}").getInt("data"));
        assertNull(call(web, "loadFinished", "{}"));
    }

    @Test
    public void pageKeepsValuesToastsNotifiesAndCloses() throws Exception {
        VSBridgeWebView web = page(APP_PAGE);
        // setKV answers with the stored value; getKV of an unknown key gives a reply without data.
        assertEquals("拉萨", call(web, "setKV", "{\"key\":\"city\",\"value\":\"拉萨\"}").getString("data"));
        assertEquals("拉萨", call(web, "getKV", "{\"key\":\"city\"}").getString("data"));
        assertFalse(call(web, "getKV", "{\"key\":\"none\"}").has("data"));
        call(web, "toast", "{\"type\":\"success\",\"msg\":\"已保存\"}");
        assertEquals("已保存", lastToast());
        // Registering only around notify limits onNotify to that one message, and the finally
        // unregisters even on failure so the subscriber never reaches other tests.
        EventBus.getDefault().register(this);
        try {
            call(web, "notify", "{\"msg\":\"refresh\"}");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The event carries the page's uuid and a message containing the sent msg.
        assertEquals(web.getUuid(), notified.get(0).getUuid());
        assertTrue(notified.get(0).getMsg().contains("refresh"));
        call(web, "close", null);
        assertTrue(host(web).isFinishing());
    }

    @Test
    public void actionSheetSendsThePickBack() throws Exception {
        VSBridgeWebView web = page(APP_PAGE);
        String id = send(web, "actionSheet", "{\"title\":\"导航\",\"cancelTitle\":\"取消\",\"actionTitles\":[\"高德地图\",\"百度地图\"]}");
        MaterialDialog sheet = latestMaterialDialog();
        RecyclerView list = DialogListExtKt.getRecyclerView(sheet);
        list.measure(0, 0);
        // Measuring and laying out the list creates its view holders, so row 1 has an item view to
        // click.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // Picking row 1 answers with isCancel false and index 1.
        JSONObject picked = answer(web, id).getJSONObject("data");
        assertFalse(picked.getBoolean("isCancel"));
        assertEquals(1, picked.getInt("index"));
    }

    @Test
    public void hostOutsideTheWhiteListIsRefused() throws Exception {
        VSBridgeWebView web = page("https://pages.example.org/leader/my");
        // A page host outside the white list gets no reply from any handler.
        assertNull(call(web, "getLoginStatus", null));
        assertNull(call(web, "getDevice", null));
    }

    @Test
    public void enterCompleteModeShowsThePrivacyTermsAndAgreeingRestartsAtSplash() throws Exception {
        VSBridgeWebView web = page(APP_PAGE);
        // enterCompleteMode with showPrivacy answers "200" and shows the terms dialog.
        assertEquals("200", call(web, "enterCompleteMode", "{\"showPrivacy\":true}").getString("data"));
        MaterialDialog terms = latestMaterialDialog();
        assertTrue(terms.isShowing());
        press(terms, WhichButton.POSITIVE);
        assertTrue(PrivacyUtils.isPrivacy());
        assertTrue(host(web).isFinishing());
        assertTrue(startNext() instanceof SplashActivity);
        // Agreeing records privacy agreement, finishes the page and restarts at splash, whose
        // first dialog is then the permission one.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);   // the terms are not asked again
    }

    @Test
    public void refusingTheTermsKeepsTouristModeAndNoPrivacyGoesStraightToSplash() throws Exception {
        VSBridgeWebView web = page(APP_PAGE);
        call(web, "enterCompleteMode", "{\"showPrivacy\":true}");
        // Refusing closes the dialog and leaves the page open and privacy not agreed.
        press(latestMaterialDialog(), WhichButton.NEGATIVE);
        assertFalse(latestMaterialDialog().isShowing());
        assertFalse(host(web).isFinishing());
        assertFalse(PrivacyUtils.isPrivacy());
        // With showPrivacy false no dialog is shown: the page finishes and splash starts at once.
        call(web, "enterCompleteMode", "{\"showPrivacy\":false}");
        assertTrue(host(web).isFinishing());
        assertTrue(startNext() instanceof SplashActivity);
    }

    @Test
    public void devToolSwitchesPersistLogsOutAndOpensTypedRoutes() throws Exception {
        LoginSession.INSTANCE.saveUser(new LoginUserVO("vs1", "LEADER", "13900000000", false, true));
        DevToolActivity dev = (DevToolActivity) open("czapp://czhost/dev");
        view(dev, R.id.switchOfflineButton).performClick();
        view(dev, R.id.switchDomainOfflineBtton).performClick();
        // Toggling the offline switch, then the domain switch, shows the restart toast and signs
        // the user out.
        assertEquals("已切到测试环境域名, 请重启App", lastToast());
        assertFalse(LoginSession.INSTANCE.isLogined());
        // Advancing the main looper by 3 s must throw a RuntimeException; the message names the
        // App restart after the domain switch.
        assertThrows("切域名重启App", RuntimeException.class, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)));
        DevToolActivity again = (DevToolActivity) open("czapp://czhost/dev");
        // A freshly opened dev tool must show both switches unchecked.
        assertFalse(((SwitchCompat) view(again, R.id.switchOffline)).isChecked());
        assertFalse(((SwitchCompat) view(again, R.id.switchDomainOffline)).isChecked());

        LoginSession.INSTANCE.saveUser(new LoginUserVO("vs1", "LEADER", "13900000000", false, true));
        view(again, R.id.btn_login_out).performClick();
        assertFalse(LoginSession.INSTANCE.isLogined());

        view(again, R.id.openRouteBtton).performClick();
        idle();
        MaterialDialog route = latestMaterialDialog();
        EditText input = DialogInputExtKt.getInputField(route);
        input.setText("openWebview?url=");
        press(route, WhichButton.POSITIVE);
        // openWebview with an empty url is refused with a toast asking for an encoded http
        // address.
        assertEquals("请输入http地址, url 需要encode； 或者直接输入http地址", lastToast());
        input.setText("main");
        press(route, WhichButton.POSITIVE);
        // A bare route name such as main opens the matching screen.
        assertTrue(startNext() instanceof MainActivity);
    }
}
