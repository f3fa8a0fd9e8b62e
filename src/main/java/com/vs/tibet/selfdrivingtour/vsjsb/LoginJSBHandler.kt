/*
 * Handles the bridge call that opens login: it calls goLogin(true) on the hosting activity,
 * ignores params and never calls the callback, so the page gets no reply.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import com.vs.tibet.selfdrivingtour.router.goLogin

/**
 * @Description 处理去登录相关
 */
class LoginJSBHandler: VSJSBBridgeHandler() {

    /**
     * JSB的调用方法
     *
     * @param params 携带的参数
     * @param p 回调方法
     */
    override fun handlerJSB(webview: IWebView, context: Activity, params: String?,
                            p: CallBackFunction) {
        context.goLogin(true)
    }

}
