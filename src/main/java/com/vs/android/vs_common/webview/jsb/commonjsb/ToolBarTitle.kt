/*
 * Handles a page's bridge call that sets the native toolbar's title and menu text from a JSON
 * string. Null params return before parsing, and a JSON null or a missing vsToolbar changes
 * nothing. Empty or absent fields leave that text as it was.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler

/**
 * 设置toolbar title
 */
class ToolBarTitle : VSJSBBridgeHandler() {

    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {
        getBaseMoshi().adapter(ToolBarTitleParams::class.java).fromJson(
            params ?: return
        )?.apply params@{
            (webview.vsToolbar)?.apply {
                // 设置标题
                if (!this@params.title.isNullOrEmpty()) {
                    setTitle(this@params.title)
                }

                // 设置menu标题
                if (!this@params.menuTitle.isNullOrEmpty()) {
                    // The unqualified menuTitle resolves to the toolbar, the nearest receiver,
                    // which is why the value is qualified with this@params.
                    menuTitle?.text = this@params.menuTitle
                }
            }
        }


    }

}
