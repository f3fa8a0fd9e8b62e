// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served by the registry: the members this app calls.
package com.smallbuer.jsbridge.core;

import android.content.Context;

import com.vs.android.vs_common.ui.VSToolbar;
import com.vs.android.vs_common.ui.immersionbar.StatusBarHolderView;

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

    // The project's own copy of the library also lets handlers reach the page's host views
    // (the Kotlin part's VSBridgeWebView gives them); a plain web view has none.

    /** Names this web view among the others of the app (for replies routed by page). */
    default String getUuid() {
        return Integer.toHexString(System.identityHashCode(this));
    }

    default VSToolbar getVSToolbar() {
        return null;
    }

    default StatusBarHolderView getStatusBarHolderView() {
        return null;
    }

    /** Whether the page is on screen (its host resumed). */
    default boolean isVisible() {
        return true;
    }

    /** Ends the host's loading state for the page. */
    default void hideLoading() {
    }
}
