// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served by the registry: the members this app calls.
package com.smallbuer.jsbridge.core;

import android.content.Context;

/**
 * A native method the page can call by name. The bridge calls the 4-argument form on the main
 * thread; by default it forwards to the 3-argument form. Subclasses override one of the two.
 */
public abstract class BridgeHandler {

    public void handler(IWebView webView, Context context, String data, CallBackFunction function) {
        handler(context, data, function);
    }

    public void handler(Context context, String data, CallBackFunction function) {
    }
}
