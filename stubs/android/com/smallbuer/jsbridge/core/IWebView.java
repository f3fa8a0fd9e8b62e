// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served by the registry: the members this app calls.
package com.smallbuer.jsbridge.core;

import android.content.Context;

import java.util.Map;

/** A web view that can carry the bridge (a WebView subclass provides getContext/getUrl/loadUrl). */
public interface IWebView {
    Context getContext();

    String getUrl();

    void loadUrl(String url);

    /** callback is null or an android.webkit.ValueCallback&lt;String&gt;. */
    void evaluateJavascript(String script, Object callback);

    void callHandler(String handlerName, Object data, OnBridgeCallback callback);

    void addHandlerLocal(String handlerName, BridgeHandler handler);

    Map<String, BridgeHandler> getLocalMessageHandlers();
}
