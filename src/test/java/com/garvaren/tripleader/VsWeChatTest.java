/*
 * Tests WeChat sign-in, phone binding after a WeChat sign-in, and the page's share and bindWeChat
 * calls, against the base class's server. Requests the app sends to WeChat are collected in
 * WeChatStandIn.requests, cleared before each test, and WeChat's replies are made up by
 * weChatAnswers and handed to WXEntryActivity. Server calls finish in the background, so tests
 * wait with waitUntil and waitForToast instead of one idle(), and they read the server's database
 * only while holding its lock.
 */
package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.garvaren.tripleader.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.vs.android.vs_common.account.login.repo.LoginSession;
import com.vs.android.vs_common.ui.swipelayout.interceptor.VSBridgeWebView;
import com.vs.tibet.selfdrivingtour.R;
import com.vs.tibet.selfdrivingtour.account.VSLoginActivity;
import com.vs.tibet.selfdrivingtour.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** WeChat hand-over, bind phone and the page's WeChat calls (share, bindWeChat). */
public class VsWeChatTest extends VsTestBase {

    @Before
    public void weChatHasNoRequestsYet() {
        // Cleared so that get(0) in a test is that test's own first request.
        WeChatStandIn.requests.clear();
    }

    /** WeChat answers the app's auth request: it starts the app's WXEntryActivity with its answer. */
    private static void weChatAnswers(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        resp.transaction = "auth1";
        Bundle answer = new Bundle();
        // The answer also travels as the intent's extras, as WeChat would send it, before onResp
        // is called directly on the created activity.
        resp.toBundle(answer);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).create().get().onResp(resp);
        idle();
    }

    private VSLoginActivity weChatLogin(String code) {
        // The login screen is opened first so WeChat's answer has a screen to land on.
        VSLoginActivity login = (VSLoginActivity) open("czapp://czhost/login");
        weChatAnswers(code, BaseResp.ErrCode.ERR_OK);
        return login;
    }

    @Test
    public void weChatCodeLogsInAndAUserWithoutPhoneIsAskedToBindOne() {
        VSLoginActivity login = weChatLogin("wx-new");
        // The code "wx-new" belongs to a user with no phone, so sign-in succeeds but moves to the
        // bind-phone fragment.
        waitForToast("微信登录成功，请绑定手机号");
        assertEquals(login.getMVSBindPhoneFragment(), login.getMCurFragment());
        waitUntil("the WeChat user saved", () -> LoginSession.INSTANCE.getCurrentUser().getWechat());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("WechatLoginController-wechatLogin")));
    }

    @Test
    public void bindPhoneSendsACodeAndVerifiesIt() {
        VSLoginActivity login = weChatLogin("wx-new");
        waitUntil("bind phone", () -> login.getMCurFragment() == login.getMVSBindPhoneFragment());
        android.view.View page = login.getMVSBindPhoneFragment().requireView();
        ((EditText) page.findViewById(R.id.ed_mobile)).setText("13900000007");
        page.findViewById(R.id.btn_getCaptcha).performClick();
        waitForToast("验证码已发送");
        String code = server.lastCode("13900000007");
        ((EditText) page.findViewById(R.id.ed_getCaptcha)).setText(code.equals("000000") ? "000001" : "000000");
        page.findViewById(R.id.btn_login).performClick();
        waitForToast("验证码错误");
        ((EditText) page.findViewById(R.id.ed_getCaptcha)).setText(code);
        page.findViewById(R.id.btn_login).performClick();
        waitUntil("set password", () -> login.getMCurFragment() == login.getMVSSetPasswordFragment());
        waitUntil("the phone saved", () -> "13900000007".equals(LoginSession.INSTANCE.getCurrentUser().getPhone()));
        synchronized (server) {
            // The bound phone must land on the second record of vsUsers on the server as well as
            // on the saved user.
            assertEquals("13900000007", server.db().getAsJsonArray("vsUsers").get(1).getAsJsonObject().get("phone").getAsString());
        }
    }

    @Test
    public void refusedAuthIsReportedAndAUserWithPhoneAndPasswordGoesToMain() {
        VSLoginActivity login = (VSLoginActivity) open("czapp://czhost/login");
        // A cancelled auth carries no code and must only produce the error toast, leaving the
        // login screen in place for the next try.
        weChatAnswers(null, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("微信登录异常", lastToast());
        // The code "wx-vs1" maps to a user who already has a phone and password, so sign-in goes
        // straight to MainActivity.
        weChatAnswers("wx-vs1", BaseResp.ErrCode.ERR_OK);
        waitForToast("登录成功");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        waitUntil("the user saved", () -> "13900000000".equals(LoginSession.INSTANCE.getCurrentUser().getPhone()));
    }

    @Test
    public void pageBindsWeChatToTheSignedInAccount() throws Exception {
        VSLoginActivity login = (VSLoginActivity) open("czapp://czhost/login");
        ((EditText) view(login, R.id.ed_mobile)).setText("13900000008");
        view(login, R.id.btn_getCaptcha).performClick();
        waitUntil("sms code", () -> server.lastCode("13900000008") != null);
        ((EditText) view(login, R.id.ed_getCaptcha)).setText(server.lastCode("13900000008"));
        // The contract checkbox is ticked before login is pressed, right after the SMS code is
        // filled in.
        view(login, R.id.text_contract_checkbox).performClick();
        view(login, R.id.btn_login).performClick();
        waitUntil("signed in", () -> "13900000008".equals(LoginSession.INSTANCE.getCurrentUser().getPhone()));

        VSBridgeWebView web = page(APP_PAGE);
        call(web, "bindWeChat", "{}");
        SendAuth.Req req = (SendAuth.Req) WeChatStandIn.requests.get(0);
        // bindWeChat sends an auth request with the user-info scope.
        assertEquals("snsapi_userinfo", req.scope);
        weChatAnswers("wx-new", BaseResp.ErrCode.ERR_OK);
        waitForToast("微信绑定成功");
        waitUntil("WeChat on the saved user", () -> LoginSession.INSTANCE.getCurrentUser().getWechat());
        assertEquals("13900000008", LoginSession.INSTANCE.getCurrentUser().getPhone());
        synchronized (server) {
            // Binding adds WeChat to the signed-in record instead of creating a user: still two
            // records, the second now holding "wx-new".
            assertEquals(2, server.db().getAsJsonArray("vsUsers").size());
            assertEquals("wx-new", server.db().getAsJsonArray("vsUsers").get(1).getAsJsonObject().get("wechat").getAsString());
        }
    }

    @Test
    public void shareShowsTheSheetAndSendsTheWebpageToWeChat() throws Exception {
        VSBridgeWebView web = page(APP_PAGE);
        call(web, "share", "{\"title\":\"线路\",\"content\":\"三日游\",\"urls\":[\"https://127.0.0.1/trip/1\"]}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The timeline button must send a SendMessageToWX request for the timeline scene, taking
        // its title from the page and its webpage url from the first entry of urls.
        sheet.findViewById(R.id.wechat_share_circle).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WeChatStandIn.requests.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("线路", req.message.title);
        assertEquals("https://127.0.0.1/trip/1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // Cancel closes the sheet.
        sheet.findViewById(R.id.share_cancel).performClick();
        idle();
        assertTrue(!sheet.isShowing());
    }
}
