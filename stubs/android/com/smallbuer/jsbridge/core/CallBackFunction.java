// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served by the registry: the members this app calls.
package com.smallbuer.jsbridge.core;

/** Answer of a native handler; the text goes back to the page callback that made the call. */
public interface CallBackFunction {
    void onCallBack(String data);
}
