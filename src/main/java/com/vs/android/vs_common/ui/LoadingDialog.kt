/*
 * Shows a fixed loading message over the screen. The caller keeps the instance and dismisses it.
 */
package com.vs.android.vs_common.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small modal dialog with a spinner and a message. */
class LoadingDialog(context: Context, message: String) : Dialog(context) {
    init {
        // Back presses and outside touches do not close it, so dismiss must be called in code.
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = message })
        })
    }
}
