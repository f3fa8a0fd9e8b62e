// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served by the registry: the members this app calls.
package com.smallbuer.jsbridge.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView carrying the bridge: JavaScript on, page side injected when a page finishes (by the
 * default client here, or by any client that calls getBridgeTiny().webViewLoadJs(view)).
 */
public class BridgeWebView extends WebView implements IWebView {
    private final Map<String, BridgeHandler> localMessageHandlers = new HashMap<>();
    private final BridgeTiny bridgeTiny;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        bridgeTiny = new BridgeTiny(context, this);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bridgeTiny.webViewLoadJs(BridgeWebView.this);
            }
        });
    }

    public BridgeTiny getBridgeTiny() {
        return bridgeTiny;
    }

    @Override
    public void addHandlerLocal(String handlerName, BridgeHandler handler) {
        localMessageHandlers.put(handlerName, handler);
    }

    @Override
    public Map<String, BridgeHandler> getLocalMessageHandlers() {
        return localMessageHandlers;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void evaluateJavascript(String script, Object callback) {
        super.evaluateJavascript(script, (ValueCallback<String>) callback);
    }

    @Override
    public void callHandler(String handlerName, Object data, OnBridgeCallback callback) {
        bridgeTiny.callHandler(handlerName, data, callback);
    }

    public void callHandler(String handlerName, String data, final CallBackFunction callback) {
        bridgeTiny.callHandler(handlerName, data, callback == null ? null : new OnBridgeCallback() {
            @Override
            public void onCallBack(String answer) {
                callback.onCallBack(answer);
            }
        });
    }

    @Override
    public void destroy() {
        bridgeTiny.freeMemory();
        super.destroy();
    }
}
