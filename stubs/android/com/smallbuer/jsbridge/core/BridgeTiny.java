// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served by the registry: the members this app calls.
package com.smallbuer.jsbridge.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bridge between one web view and native handlers.
 * Page to native: the page sends JSON {"handlerName","data","callbackId"} (a call) or
 * {"responseId","responseData"} (the answer to a native call) through the JavaScript interface
 * "WebViewJavascriptBridgeNative".sendToNative(json) or, failing that, prompt(json), which the host's
 * WebChromeClient hands to {@link #onJsPrompt}. Handlers run on the main thread: local handlers of
 * the web view first, then {@link Bridge}.
 * Native to page: evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative({...});")
 * with {"responseId","responseData"} (a handler's answer) or {"handlerName","data","callbackId"}.
 * The page side (window.WebViewJavascriptBridge) is injected by {@link #webViewLoadJs}.
 */
public class BridgeTiny {
    private static final String TAG = "BridgeTiny";
    public static final String JS_INTERFACE_NAME = "WebViewJavascriptBridgeNative";
    public static final String JS_RECEIVE = "WebViewJavascriptBridge._handleMessageFromNative";
    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._ready)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function str(d){return d==null?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "function send(m){var s=JSON.stringify(m),n=window." + JS_INTERFACE_NAME + ";"
            + "if(n&&n.sendToNative){n.sendToNative(s);}else{prompt(s);}}"
            + "window.WebViewJavascriptBridge={_ready:true,"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){if(typeof data==='function'){cb=data;data=null;}"
            + "var m={handlerName:name,data:str(data)};"
            + "if(cb){var id='cb_'+(++uid)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(m){if(typeof m==='string')m=JSON.parse(m);"
            + "if(m.responseId){var c=callbacks[m.responseId];delete callbacks[m.responseId];"
            + "if(c)c(m.responseData);return;}"
            + "var h=handlers[m.handlerName];if(!h)return;"
            + "h(m.data,function(d){if(m.callbackId)send({responseId:m.callbackId,responseData:str(d)});});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Context context;
    private final IWebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, OnBridgeCallback> responseCallbacks = new HashMap<>();
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeTiny(IWebView webView) {
        this(null, webView);
    }

    public BridgeTiny(Context context, IWebView webView) {
        this.context = context;
        this.webView = webView;
        if (webView instanceof WebView) {
            ((WebView) webView).addJavascriptInterface(new JsInterface(), JS_INTERFACE_NAME);
        }
    }

    /** Injects the page side of the bridge (call from onPageFinished) and sends queued messages. */
    public void webViewLoadJs(IWebView view) {
        IWebView target = view != null ? view : webView;
        target.evaluateJavascript(BRIDGE_JS, null);
        List<String> queued = startupMessages;
        startupMessages = null;
        if (queued != null) {
            for (String msg : queued) {
                dispatchToPage(msg);
            }
        }
    }

    /** A message from the page, as sent by prompt(json); runs handlers on the main thread. */
    public void onJsPrompt(IWebView view, String message) {
        final IWebView target = view != null ? view : webView;
        final String msg = message;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                handleFromPage(target, msg);
            }
        });
    }

    /** Calls the page handler registered with WebViewJavascriptBridge.registerHandler(name, fn). */
    public void callHandler(String handlerName, Object data, OnBridgeCallback callback) {
        final JSONObject m = new JSONObject();
        try {
            m.put("handlerName", handlerName);
            if (data != null) {
                m.put("data", data instanceof String ? data : String.valueOf(JSONObject.wrap(data)));
            }
            if (callback != null) {
                String id;
                synchronized (responseCallbacks) {
                    id = "native_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                    responseCallbacks.put(id, callback);
                }
                m.put("callbackId", id);
            }
        } catch (JSONException e) {
            BridgeLog.d(TAG, "callHandler " + e);
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (startupMessages != null) {
                    startupMessages.add(m.toString());
                } else {
                    dispatchToPage(m.toString());
                }
            }
        });
    }

    public void freeMemory() {
        mainHandler.removeCallbacksAndMessages(null);
        synchronized (responseCallbacks) {
            responseCallbacks.clear();
        }
        startupMessages = null;
    }

    private void handleFromPage(final IWebView view, String message) {
        JSONObject m;
        try {
            m = new JSONObject(message);
        } catch (JSONException | NullPointerException e) {
            BridgeLog.d(TAG, "not a bridge message: " + message);
            return;
        }
        String responseId = m.optString("responseId", "");
        if (!responseId.isEmpty()) {
            OnBridgeCallback callback;
            synchronized (responseCallbacks) {
                callback = responseCallbacks.remove(responseId);
            }
            if (callback != null) {
                callback.onCallBack(m.isNull("responseData") ? null : m.optString("responseData"));
            }
            return;
        }
        String handlerName = m.optString("handlerName", "");
        BridgeHandler handler = view.getLocalMessageHandlers() == null ? null
                : view.getLocalMessageHandlers().get(handlerName);
        if (handler == null) {
            handler = Bridge.getHandler(handlerName);
        }
        if (handler == null) {
            BridgeLog.d(TAG, "no handler for " + handlerName);
            return;
        }
        final String callbackId = m.isNull("callbackId") ? "" : m.optString("callbackId");
        CallBackFunction function = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId.isEmpty()) {
                    return;
                }
                final JSONObject r = new JSONObject();
                try {
                    r.put("responseId", callbackId);
                    r.put("responseData", data == null ? JSONObject.NULL : data);
                } catch (JSONException e) {
                    return;
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        dispatchToPage(r.toString(), view);
                    }
                });
            }
        };
        Context ctx = context != null ? context : view.getContext();
        handler.handler(view, ctx, m.isNull("data") ? null : m.optString("data"), function);
    }

    private void dispatchToPage(String json) {
        dispatchToPage(json, webView);
    }

    private void dispatchToPage(String json, IWebView view) {
        String safe = json.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        view.evaluateJavascript(JS_RECEIVE + "(" + safe + ");", null);
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /** The object the page reaches as window.WebViewJavascriptBridgeNative (called off the main thread). */
    public class JsInterface {
        @JavascriptInterface
        public void sendToNative(String json) {
            onJsPrompt(webView, json);
        }
    }
}
