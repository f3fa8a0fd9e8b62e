// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served by the registry: the members this app calls.
package com.smallbuer.jsbridge.core;

/** Receives the page's answer to a native callHandler; called on the main thread. */
public interface OnBridgeCallback {
    void onCallBack(String data);
}
