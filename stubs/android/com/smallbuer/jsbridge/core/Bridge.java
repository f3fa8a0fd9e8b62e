// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served by the registry: the members this app calls.
package com.smallbuer.jsbridge.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Global handlers, shared by every bridge; a web view's local handlers take precedence. */
public final class Bridge {
    public static final Bridge INSTANCE = new Bridge();
    private static final Map<String, BridgeHandler> HANDLERS = new ConcurrentHashMap<>();

    private Bridge() {
    }

    public static void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler == null) {
            HANDLERS.remove(handlerName);
        } else {
            HANDLERS.put(handlerName, handler);
        }
    }

    public static BridgeHandler getHandler(String handlerName) {
        return HANDLERS.get(handlerName);
    }
}
