/*
 * Bridge handler that parses the web page's params into ToastParams with the shared base Moshi
 * instance and shows the parsed msg as a toast.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import com.hjq.toast.ToastUtils
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler

class ToastJSB : VSJSBBridgeHandler() {

  override fun handlerJSB(webview: IWebView, context: Activity, params: String?,
      p: CallBackFunction) {

    val mDynamicBean = getBaseMoshi().adapter(ToastParams::class.java).fromJson(params)

    mDynamicBean?.let {
      when (it.type) {
        "success" -> {
        }
        else -> {

        }
      }

      // Runs for every type value; a missing "msg" key leaves the empty-string default.
      ToastUtils.show(it.msg)
    }

  }

}
