package com.garvaren.tripleader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.waimai.router.Router;
import com.smallbuer.jsbridge.core.BridgeTiny;
import com.vs.android.vs_common.account.login.repo.LoginSession;
import com.vs.android.vs_common.account.login.viewmodel.LoginUserVO;
import com.vs.android.vs_common.ui.swipelayout.interceptor.VSBridgeWebView;
import com.vs.tibet.selfdrivingtour.network.VSDomainConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

/** The Kotlin part's JS bridge (jobs-vs B.14), tourist mode (B.2) and dev tool (B.15). */
public class VsBridgeTest extends AppTestBase {
    private static int calls;

    @Before
    public void appDomainIsTheStandInServer() {
        VSDomainConfig.INSTANCE.changeDomain("127.0.0.1");
        LoginSession.INSTANCE.saveUser(new LoginUserVO());
    }

    /** Opens a czapp:// link through the app's router and starts what it opened. */
    static Activity open(String uri) {
        Router.startUri(RuntimeEnvironment.getApplication(), uri);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started for " + uri, next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, next).setup();
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The web view of a page the app opened for url (czapp://czhost/openWebview?url=...). */
    static VSBridgeWebView page(String url) throws Exception {
        Activity web = open("czapp://czhost/openWebview?url=" + URLEncoder.encode(url, "UTF-8"));
        return find(web.getWindow().getDecorView(), VSBridgeWebView.class);
    }

    /** The page calls handler (as its bridge script does) and gets the reply's ApiResult, or null. */
    static JSONObject call(VSBridgeWebView web, String handler, String data) throws Exception {
        String id = "cb_" + (++calls);
        JSONObject m = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", id);
        ((BridgeTiny.JsInterface) shadowOf(web).getJavascriptInterface(BridgeTiny.JS_INTERFACE_NAME)).sendToNative(m.toString());
        idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        if (js == null || !js.startsWith(BridgeTiny.JS_RECEIVE)) return null;
        JSONObject reply = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        return id.equals(reply.optString("responseId")) ? new JSONObject(reply.getString("responseData")) : null;
    }

    @Test
    public void explore() throws Exception {
        VSBridgeWebView web = page("https://127.0.0.1/client/help");
        System.out.println("URL " + web.getUrl());
        System.out.println("status " + call(web, "getLoginStatus", null));
        System.out.println("device " + call(web, "getDevice", null));
        System.out.println("setKV " + call(web, "setKV", "{\"key\":\"a\",\"value\":\"b\"}"));
        System.out.println("getKV " + call(web, "getKV", "{\"key\":\"a\"}"));
        System.out.println("user " + call(web, "getUser", null));
        System.out.println("net " + call(web, "getNetworkStatus", null));
        System.out.println("vis " + call(web, "getVisible", null));
    }
}
