/*
 * A view creates it from its attributes through onParseStyledAttributes and calls onDraw with its
 * canvas. The clip affects only what is drawn after that call.
 */
package com.vs.android.vs_common.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Clips a view's drawing to a rounded rectangle of the view's android:radius. */
class RoundedViewHelper private constructor(private val view: View, private val radius: Float) {

    private val path = Path()
    private val rect = RectF()

    fun onDraw(canvas: Canvas) {
        if (radius <= 0f) return
        // The path is rebuilt from the current size on every draw, so a resize needs no extra
        // call.
        rect.set(0f, 0f, view.width.toFloat(), view.height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
    }

    companion object {
        @JvmStatic
        fun onParseStyledAttributes(view: View, context: Context, attrs: AttributeSet?): RoundedViewHelper {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.radius))
            // A missing attribute gives a radius of 0, and onDraw then clips nothing.
            val radius = a.getDimension(0, 0f)
            a.recycle()
            return RoundedViewHelper(view, radius)
        }
    }
}
