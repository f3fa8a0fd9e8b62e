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

    // A null params leaves the toolbar unchanged.
    val mDynamicBean = getBaseMoshi().adapter(ToolBarParams::class.java).fromJson(params ?: return)

    mDynamicBean?.let {
      // Null, empty or unparsable color leaves the toolbar unchanged; a hex value "00ff00" is
      // turned into "#00ff00" before parsing.
      val color = if (it.color.isNullOrEmpty()) null else {
        if (it.color!!.startsWith("#") || !it.color!!.matches(Regex("[0-9a-fA-F]+"))) {
          it.color
        } else {
          "#${it.color}"
        }
      }
      val parsedColor = color?.let { c ->
        try { Color.parseColor(c) } catch (e: IllegalArgumentException) { null }
      }
      if (parsedColor != null) {
        webview.getVSToolbar()?.setToolbarForegroundColor(parsedColor)
      }
    }
  }
}
