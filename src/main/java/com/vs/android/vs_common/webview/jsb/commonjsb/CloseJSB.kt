/*
 * Bridge handler that finishes the hosting activity when a page calls it; it ignores params and
 * never answers through p.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler

/** "close": the page closes the screen it is shown in. */
class CloseJSB : VSJSBBridgeHandler() {
    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {
        context.finish()
    }
}
