/*
 * Fills its parent and centres a ProgressBar, and show and hide only toggle its visibility.
 */
package com.vs.android.vs_common.webview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.just.agentweb.BaseIndicatorView

/** The page-loading indicator of the app's web pages: a spinner shown until the page has loaded. */
class VSLoadingIndicatorView(context: Context, attrs: AttributeSet?) : BaseIndicatorView(context, attrs) {

    init {
        // The spinner keeps its own size and sits centred in this frame.
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun setProgress(newProgress: Int) {
        // Progress below 100 changes nothing, so this method never shows the spinner and only
        // hides it.
        if (newProgress >= 100) hide()
    }

    /**
     * Asks to be laid out filling its parent, so the centred spinner sits in the middle of that
     * area.
     */
    override fun offerLayoutParams(): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
}
