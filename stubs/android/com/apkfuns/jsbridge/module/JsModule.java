// Stand-in for apkfuns JsBridge (com.apkfuns.jsbridge), not served by the registry: the members this app calls.
package com.apkfuns.jsbridge.module;

/** A native module the page reaches by name: its public methods taking (String) or nothing are callable. */
public abstract class JsModule {
    public abstract String getModuleName();
}
