/*
 * Tints drawables in code. Callers must use the returned drawable, not the one passed in.
 */
package com.vs.android.vs_common.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object TintDrawableHelper {
    /** A tinted copy of [drawable] in [color]. */
    @JvmStatic
    fun configDrawableTheme(drawable: Drawable, color: Int): Drawable =
        DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) }

    /** A copy of [drawable] tinted by state from [colors]. */
    @JvmStatic
    fun configDrawableThemeUseTintList(drawable: Drawable, colors: ColorStateList): Drawable =
        DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTintList(it, colors) }
}
