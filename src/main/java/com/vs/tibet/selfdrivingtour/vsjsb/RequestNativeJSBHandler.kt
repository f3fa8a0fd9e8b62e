/*
 * A bridge handler that only prints incoming params to standard output; the callback is never
 * used, so nothing is returned.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.content.Context
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView

class RequestNativeJSBHandler : BridgeHandler() {

    override fun handler(webview: IWebView?, context: Context?, params: String?, callback: CallBackFunction?) {
        println(params)
    }

}
