/*
 * Reserves space for the status bar in a page's layout.
 */
package com.vs.android.vs_common.ui.immersionbar

import android.app.Activity
import android.view.View
import com.gyf.immersionbar.ImmersionBar

/** A view as tall as the status bar, standing in its place above a page's toolbar. */
class StatusBarHolderView(private val activity: Activity) : View(activity) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores the parent's spec and is always the status bar height. The width
        // follows the spec.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            ImmersionBar.getStatusBarHeight(activity)
        )
    }
}
