package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import android.graphics.Color
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler

class ToolBarNavigationForeground : VSJSBBridgeHandler() {

  override fun handlerJSB(webview: IWebView, context: Activity, params: String?,
      p: CallBackFunction) {

    // Unlike the background handler, there is no early return when params is null.
    val mDynamicBean = getBaseMoshi().adapter(ToolBarParams::class.java).fromJson(params)

    mDynamicBean?.let {
      // Null or empty color leaves the toolbar unchanged; "00ff00" is turned into "#00ff00" before
      // parsing.
      val color = if (it.color.isNullOrEmpty()) null else {
        if (it.color!!.startsWith("#")) {
          it.color
        } else {
          "#${it.color}"
        }
      }
      if (color != null) {
        webview.getVSToolbar()?.setToolbarForegroundColor(Color.parseColor(color))
      }
    }
  }
}
