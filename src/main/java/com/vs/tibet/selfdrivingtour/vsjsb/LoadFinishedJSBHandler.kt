/*
 * Handles the page's load-finished bridge call by logging the raw parameters and the
 * loadStatusHandler value, then hiding the web view's loading indicator; the callback p is never
 * invoked.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import timber.log.Timber

/**
 * @Description 加载完毕 JSB 处理
 */
class LoadFinishedJSBHandler(val loadStatusHandler: String):VSJSBBridgeHandler(){


    override fun handlerJSB(
        webview: IWebView,
        context: Activity,
        rawParams: String?,
        p: CallBackFunction
    ) {
        Timber.d("handlerJSB: $rawParams, loadStatusHandler: $loadStatusHandler")
        webview.hideLoading()
    }

}
