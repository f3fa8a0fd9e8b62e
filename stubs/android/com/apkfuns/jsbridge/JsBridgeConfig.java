// Stand-in for apkfuns JsBridge (com.apkfuns.jsbridge), not served by the registry: the members this app calls.
package com.apkfuns.jsbridge;

import com.apkfuns.jsbridge.module.JsModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The page-side name of the bridge object, the page function called once it is ready, and the modules every bridge loads. */
public final class JsBridgeConfig {
    private static final JsBridgeConfig SETTING = new JsBridgeConfig();

    String protocol = "JsBridge";
    String loadReadyMethod = "onJsBridgeReady";
    final List<Class<? extends JsModule>> defaultModules = new ArrayList<>();

    private JsBridgeConfig() {
    }

    public static JsBridgeConfig getSetting() {
        return SETTING;
    }

    public JsBridgeConfig setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public JsBridgeConfig setLoadReadyMethod(String method) {
        this.loadReadyMethod = method;
        return this;
    }

    @SafeVarargs
    public final JsBridgeConfig registerDefaultModule(Class<? extends JsModule>... modules) {
        defaultModules.addAll(Arrays.asList(modules));
        return this;
    }
}
