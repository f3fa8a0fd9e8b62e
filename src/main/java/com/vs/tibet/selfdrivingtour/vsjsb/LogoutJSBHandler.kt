/*
 * Handles the page's logout bridge call by calling LoginSession.logout(); the parameters are
 * ignored and the callback is never invoked, so the page receives no reply.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler

/**
 * @Description  退出登录JSB
 */
class LogoutJSBHandler:VSJSBBridgeHandler() {

    /**
     * JSB的调用方法
     *
     * @param params 携带的参数
     * @param p 回调方法
     */
    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {

        LoginSession.logout()
    }

}
