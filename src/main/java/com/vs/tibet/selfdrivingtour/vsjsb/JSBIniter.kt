/*
 * Maps every name that web pages can call to a native handler on the Bridge. It also sets the
 * JsBridgeConfig protocol, the ready method and the default RequestNativeModule.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import com.apkfuns.jsbridge.JsBridgeConfig
import com.smallbuer.jsbridge.core.Bridge
import com.vs.android.vs_common.webview.jsb.JSBHandlers
import com.vs.tibet.selfdrivingtour.app.VSTourApp
import timber.log.Timber

object JSBIniter {

    fun initJSB(vsTourApp: VSTourApp) {

        Timber.d("JSBIniter initJSB")

        // The three location names share the LocationJSB class. Only getLocation is created with
        // true.
        Bridge.registerHandler(LocationJSB.getLocation, LocationJSB(true, LocationJSB.getLocation))
        Bridge.registerHandler(LocationJSB.startUpdateLocation, LocationJSB(false, LocationJSB.startUpdateLocation))
        Bridge.registerHandler(LocationJSB.stopUpdateLocation, LocationJSB(false, LocationJSB.stopUpdateLocation))
        JsBridgeConfig.getSetting()
                .setProtocol("WebViewJavaScriptBridge")
                .setLoadReadyMethod("onJsBridgeReady")
                .registerDefaultModule(RequestNativeModule::class.java)
        JSBHandlers.registerCommonHandler()
        Bridge.registerHandler("share", ShareJSBHandler())
        Bridge.registerHandler("loadFinished", LoadFinishedJSBHandler("loadFinished"))
        Bridge.registerHandler("login", LoginJSBHandler())
        Bridge.registerHandler("getLoginStatus", LoginStatusJSBHandler())
        Bridge.registerHandler("getAppInstallStatus", APPInstallStatusJSB()) // 判断App是否安装
        Bridge.registerHandler("requestNative", RequestNativeJSBHandler())
        Bridge.registerHandler("logout", LogoutJSBHandler())
        Bridge.registerHandler("route", RouteJSBHandler())
        Bridge.registerHandler("enterCompleteMode", EnterCompleteModeJSB())
        // One BindWeChatJSBHandler instance serves every call, so its stored activity and receiver
        // are shared across pages.
        Bridge.registerHandler("bindWeChat", BindWeChatJSBHandler())
    }
}
