package com.garvaren.tripleader;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.waimai.router.Router;
import com.smallbuer.jsbridge.core.BridgeTiny;
import com.vs.android.vs_common.account.login.repo.LoginSession;
import com.vs.android.vs_common.account.login.viewmodel.LoginUserVO;
import com.vs.android.vs_common.common.HostApplication;
import com.vs.android.vs_common.ui.swipelayout.interceptor.VSBridgeWebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** The Kotlin part's screens and pages: opened by its czapp:// links, pages talk through the JS bridge. */
public abstract class VsTestBase extends AppTestBase {
    static final String APP_PAGE = "https://online.tour.example/leader/my";   // a page of the app's (online) domain
    final List<ActivityController<?>> started = new ArrayList<>();
    private int calls;

    @Before
    public void signedOutOnThisTestsApplication() {
        // HostApplication keeps the first Application of the process; each test here has its own
        ReflectionHelpers.setField(ContextWrapper.class, HostApplication.getInstance(), "mBase",
                RuntimeEnvironment.getApplication().getBaseContext());
        LoginSession.INSTANCE.saveUser(new LoginUserVO());
    }

    @After
    public void closeStarted() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // finished by the app
            }
        }
    }

    /** Opens a czapp:// link through the app's router and starts what it opened. */
    Activity open(String uri) {
        Router.startUri(RuntimeEnvironment.getApplication(), uri);
        return startNext();
    }

    /** Starts the activity the app asked for last, as the system would. */
    Activity startNext() {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, next).setup();
            started.add(c);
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

    /** The web view of the page the app opens for url (czapp://czhost/openWebview?url=...), loaded. */
    VSBridgeWebView page(String url) throws Exception {
        Activity web = open("czapp://czhost/openWebview?url=" + URLEncoder.encode(url, "UTF-8"));
        VSBridgeWebView view = find(web.getWindow().getDecorView(), VSBridgeWebView.class);
        shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());   // the page has loaded
        idle();
        return view;
    }

    /** The page calls a native handler as its bridge script does; returns the call's id. */
    String send(VSBridgeWebView web, String handler, String data) throws JSONException {
        String id = "cb_" + (++calls);
        JSONObject m = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", id);
        ((BridgeTiny.JsInterface) shadowOf(web).getJavascriptInterface(BridgeTiny.JS_INTERFACE_NAME)).sendToNative(m.toString());
        idle();
        return id;
    }

    /** The last message native sent the page (WebViewJavascriptBridge._handleMessageFromNative). */
    static JSONObject lastToPage(VSBridgeWebView web) throws JSONException {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        if (js == null || !js.startsWith(BridgeTiny.JS_RECEIVE)) return new JSONObject();
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    /** The reply (the handler's ApiResult) to call id, if it is the last message to the page; else null. */
    static JSONObject answer(VSBridgeWebView web, String id) throws JSONException {
        JSONObject m = lastToPage(web);
        return id.equals(m.optString("responseId")) ? new JSONObject(m.getString("responseData")) : null;
    }

    JSONObject call(VSBridgeWebView web, String handler, String data) throws JSONException {
        return answer(web, send(web, handler, data));
    }
}
