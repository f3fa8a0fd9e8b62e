/*
 * Shows a bottom-sheet share dialog for a page's bridge call and sends a web link to WeChat as
 * either a chat or a timeline share. handlerJSB parses the JSON params into ShareParams, styles
 * the sheet and wires its three buttons. Each share button calls shareToWx, which fills a
 * WXMediaMessage with the title, description, a fixed thumbnail and the first URL. bmpToByteArray
 * turns that thumbnail into PNG bytes for the message.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.SizeUtils
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.teitui.chuanzang.wxapi.BaseWXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import com.vs.tibet.selfdrivingtour.R
import java.io.ByteArrayOutputStream

class ShareJSBHandler : VSJSBBridgeHandler() {

    override fun handlerJSB(
        webview: IWebView,
        context: Activity,
        params: String?,
        p: CallBackFunction
    ) {
        val moshi = getBaseMoshi()
        // If parsing yields null, no sheet is shown and the handler simply returns.
        var shareParams = moshi.adapter(ShareParams::class.java).fromJson(params)
        if (shareParams != null) {
            val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
            val view = context.layoutInflater.inflate(R.layout.share_layout, null)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            val radius = SizeUtils.dp2px(16f).toFloat()
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the two top corners get the 16dp rounding.
            val radiusArray = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                0f,
                0f,
                0f,
                0f
            )
            drawable.cornerRadii = radiusArray
            drawable.setColor(context.resources.getColor(R.color.white))
            view.background = drawable
            view.findViewById<TextView>(R.id.wechat_share)
                .setOnClickListener {
                    // Neither share button closes the dialog after sending; only the cancel button
                    // dismisses it.
                    shareToWx(shareParams, context, SendMessageToWX.Req.WXSceneSession)
                }
            view.findViewById<TextView>(R.id.wechat_share_circle)
                .setOnClickListener {
                    shareToWx(shareParams, context, SendMessageToWX.Req.WXSceneTimeline)
                }
            view.findViewById<TextView>(R.id.share_cancel)
                .setOnClickListener {
                    dialog.cancel()
                }
            dialog.customView(view = view, noVerticalPadding = true)
            // The cast needs the activity to be a LifecycleOwner, and it throws otherwise.
            dialog.lifecycleOwner(context as LifecycleOwner)
            dialog.onDismiss { }
            dialog.show()
        }
    }

    fun shareToWx(shareParams: ShareParams,context: Activity, sharechannel: Int) {
        //初始化WXMediaMessage 对象
        val req = SendMessageToWX.Req()
        val msg = WXMediaMessage()
        msg.title= shareParams.title
        msg.description = shareParams.content
        val thumb =
            context.resources.getDrawable(R.drawable.share_thumb) as BitmapDrawable
        val thumbBmp: Bitmap = thumb.getBitmap()
        // Passing false leaves the drawable's own bitmap intact, so later shares can use it again.
        msg.thumbData = bmpToByteArray(thumbBmp, false)

        val webpageObject =
            WXWebpageObject(shareParams.urls?.firstOrNull() ?: "")

        msg.mediaObject = webpageObject

        req.message = msg
        req.scene = sharechannel
        // The transaction id is the scene value plus the current milliseconds, as a string; for
        // example, scene s at time t gives the text of s + t.
        req.transaction = (req.scene + System.currentTimeMillis()).toString() + ""
        BaseWXEntryActivity.getIWXAPI(context).sendReq(req)
    }

    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG ignores the quality value of 100, so the thumbnail is encoded losslessly.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        // Any exception from close is only printed; the bytes were already copied into result.
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


}
