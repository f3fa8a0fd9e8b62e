/*
 * Holds a process-wide registry of JavaScript bridge handlers. registerJSB keeps custom handlers
 * in messageHandlers keyed by method name, while registerCommonHandler registers the built-in
 * handlers directly with Bridge under fixed names, so the two sets live in different registries.
 * Both maps belong to a singleton object and last as long as the process.
 */
package com.vs.android.vs_common.webview.jsb

import com.smallbuer.jsbridge.core.Bridge
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction
import com.vs.android.vs_common.webview.jsb.commonjsb.BottomSheetDialogJSB
import com.vs.android.vs_common.webview.jsb.commonjsb.CloseJSB
import com.vs.android.vs_common.webview.jsb.commonjsb.DeviceJSB
import com.vs.android.vs_common.webview.jsb.commonjsb.GetUserJSB
import com.vs.android.vs_common.webview.jsb.commonjsb.GetVisibleJSB
import com.vs.android.vs_common.webview.jsb.commonjsb.KVJSB
import com.vs.android.vs_common.webview.jsb.commonjsb.NetworkStatusJSB
import com.vs.android.vs_common.webview.jsb.commonjsb.NotifyJSB
import com.vs.android.vs_common.webview.jsb.commonjsb.ToastJSB
import com.vs.android.vs_common.webview.jsb.commonjsb.ToolBarNavigationBackground
import com.vs.android.vs_common.webview.jsb.commonjsb.ToolBarNavigationForeground
import com.vs.android.vs_common.webview.jsb.commonjsb.ToolBarTitle

object JSBHandlers {

    val responseCallbacks: MutableMap<String, CallBackFunction> = HashMap()

    /**
     * Keyed by the method name page JavaScript calls; one handler per name.
     */
    val messageHandlers: MutableMap<String, BridgeHandler> = HashMap()

    /**
     * 注册JSB支持的方法
     */
    fun registerJSB(
        method: String,
        handler: BridgeHandler,
    ) {
        // A second registration with the same method replaces the earlier handler.
        messageHandlers[method] = handler
    }

    /**
     * Should run once before pages call these methods; the strings are the method names JavaScript
     * uses.
     */
    fun registerCommonHandler() {
        // These two register themselves through their own registerHandler rather than being passed
        // to Bridge here.
        KVJSB.registerHandler()
        GetUserJSB.registerHandler()
        Bridge.registerHandler("getNetworkStatus", NetworkStatusJSB())
        Bridge.registerHandler("toast", ToastJSB())
        Bridge.registerHandler("getVisible", GetVisibleJSB())
        Bridge.registerHandler("close", CloseJSB())
        Bridge.registerHandler("setNavigationTitle", ToolBarTitle())
        Bridge.registerHandler("setNavigationBackground", ToolBarNavigationBackground())
        Bridge.registerHandler("setNavigationForeground", ToolBarNavigationForeground())
        Bridge.registerHandler("getDevice", DeviceJSB())
        Bridge.registerHandler("actionSheet", BottomSheetDialogJSB())
        Bridge.registerHandler("notify", NotifyJSB())
    }
}
