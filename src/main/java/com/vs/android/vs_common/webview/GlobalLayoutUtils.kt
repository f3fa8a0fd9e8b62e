/*
 * Hooks resize to every global layout of the first child of the content frame. Create it after
 * setContentView so that this child exists.
 */
package com.vs.android.vs_common.webview

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Keeps a full-screen page's content above the soft keyboard: whenever the visible part of the
 * window changes height, the content view is resized to it.
 */
class GlobalLayoutUtils(activity: Activity) {
    private val content = (activity.findViewById<FrameLayout>(android.R.id.content)).getChildAt(0)
    private var usableHeight = 0

    init {
        content?.viewTreeObserver?.addOnGlobalLayoutListener { resize() }
    }

    private fun resize() {
        val rect = Rect()
        content.getWindowVisibleDisplayFrame(rect)
        val height = rect.bottom - rect.top
        // Skipping an unchanged height stops the requestLayout below from looping back through
        // this listener.
        if (height == usableHeight || height <= 0) return
        usableHeight = height
        val total = content.rootView.height
        content.layoutParams.height =
            if (total - height > total / 4) height else ViewGroup.LayoutParams.MATCH_PARENT
        content.requestLayout()
    }
}
