/*
 * Small view helpers: stroke widths, a press-scale touch effect and a top-padding setter.
 */
package com.vs.android.vs_common.utils

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View

/** A stroke of [dp] dp in px, at least 1 px. */
fun getPaintStrokeWidth(dp: Int): Float = maxOf(1f, dp * Resources.getSystem().displayMetrics.density)

/** The view shrinks a little while pressed. */
@SuppressLint("ClickableViewAccessibility")
fun pressStateScale(view: View) {
    view.setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        // Returning false leaves the touch to the view, so clicks still work.
        false
    }
}

fun setPaddingTop(view: View, top: Int) {
    view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
}
