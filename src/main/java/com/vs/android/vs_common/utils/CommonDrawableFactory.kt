/*
 * Builds shapes, colour lists and selectors in code, so views can be styled without XML resources.
 */
package com.vs.android.vs_common.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

object CommonDrawableFactory {
    /** A rectangle of [color] with corners of [radius] px. */
    @JvmStatic
    fun createRoundCornerDrawable(color: Int, radius: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        // Example: radius 12 rounds all four corners by 12 px.
        cornerRadius = radius.toFloat()
    }

    /** [disabled] when disabled, else [normal]. */
    @JvmStatic
    fun createColorStateList(disabled: Int, normal: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()), intArrayOf(disabled, normal)
    )

    /** [pressed] when pressed, [disabled] when disabled, else [normal]. */
    @JvmStatic
    fun newColorStateList(context: Context, normal: Int, pressed: Int, disabled: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(pressed, disabled, normal)
    )

    /** A state list of the given drawables (a null one is left out); [normal] is the fallback. */
    @JvmStatic
    fun newSelector(
        context: Context, normal: Drawable?, pressed: Drawable?, focused: Drawable?,
        disabled: Drawable?, selected: Drawable?
    ): StateListDrawable = StateListDrawable().apply {
        // The order sets priority when states overlap: pressed beats focused, and focused beats
        // selected. All three require the view to be enabled.
        pressed?.let { addState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), it) }
        focused?.let { addState(intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled), it) }
        selected?.let { addState(intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled), it) }
        disabled?.let { addState(intArrayOf(-android.R.attr.state_enabled), it) }
        // When normal is null there is no fallback, and the other states draw nothing.
        normal?.let { addState(intArrayOf(), it) }
    }
}
