package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import android.graphics.Color
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler

class ToolBarNavigationBackground : VSJSBBridgeHandler() {

  override fun handlerJSB(webview: IWebView, context: Activity, params: String?,
      p: CallBackFunction) {

    // Null params end the handler before parsing.
    if (params == null) return

    val mDynamicBean = getBaseMoshi().adapter(ToolBarParams::class.java).fromJson(params)

    mDynamicBean?.let {
      // Null or empty color skips the change; a missing "#" is prepended to a hex value, so
      // "ff0000" becomes "#ff0000".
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
        // A string Color.parseColor cannot parse changes nothing. Toolbar and status-bar holder
        // get the same color.
        webview.getVSToolbar()?.setToolbarBackgroundColor(parsedColor)
        webview.getStatusBarHolderView()?.setBackgroundColor(parsedColor)
      }
    }
  }
}
