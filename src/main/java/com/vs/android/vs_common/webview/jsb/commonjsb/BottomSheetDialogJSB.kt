/*
 * Shows a bottom sheet built from JSON params and reports the user's choice back to the page
 * through the callback. The params decode into BottomSheetDialogJSBData. Picking a list item
 * answers with that item's index. Any other dismissal, such as the cancel button, a back press or
 * an outside tap, answers with a cancel result when the dialog closes.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import java.io.IOException

/**
 * Bottom sheet dialog jsb
 */
class BottomSheetDialogJSB : VSJSBBridgeHandler() {
    @Throws(IOException::class)
    override fun handlerJSB(
        webview: IWebView,
        context: Activity,
        params: String?,
        p: CallBackFunction,
    ) {
        // If params are null or empty, or decode to null, the page gets cancel at once and no
        // dialog is shown.
        val data = params?.takeIf { it.isNotEmpty() }
            ?.let { getBaseMoshi().adapter(BottomSheetDialogJSBData::class.java).fromJson(it) }
        if (data == null) {
            p.onCallBack(BottomSheetDialogJSBCallback.cancel())
            return
        }
        // Starts true so that any dismissal not caused by a list item counts as cancel. A
        // selection sets it to false, so a later dismissal does not send a second, cancel reply.
        var isFromCancel = true
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            data.title?.let { title(text = it) }
            data.content?.let { message(text = it) }
            if (data.actionTitles.isNotEmpty()) {
                listItems(items = data.actionTitles, selection = { _, index, _ ->
                    isFromCancel = false
                    p.onCallBack(BottomSheetDialogJSBCallback.buttonClick(index))
                })
            }
            data.cancelTitle?.let {
                negativeButton(
                    text = it,
                    click = {
                        isFromCancel = true
                    }
                )
            }
            cornerRadius(16f)
            // The cast requires the Activity to be a LifecycleOwner. If it is not, the
            // ClassCastException is caught by the base handler.
            lifecycleOwner(context as LifecycleOwner)
            onDismiss {
                if (isFromCancel) {
                    p.onCallBack(BottomSheetDialogJSBCallback.cancel())
                }
            }
            show()
        }
    }
}
