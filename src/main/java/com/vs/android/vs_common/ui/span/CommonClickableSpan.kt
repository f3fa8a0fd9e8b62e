/*
 * A clickable text span base that draws its link with an optional underline and a color, falling
 * back to the host theme color when linkColor is 0, and paints a light gray background while
 * mClicked is set.
 */
package com.vs.android.vs_common.ui.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

import com.vs.android.vs_common.common.HostApplication

abstract class CommonClickableSpan : ClickableSpan(), TextViewClickableSpan {

    var underline = false
    var linkColor = 0
    var mClicked = false

    override fun setClicked(clicked: Boolean) {
        mClicked = clicked
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underline
        ds.color = if (linkColor != 0) linkColor else HostApplication.getInstance().getThemeColor()
        if (mClicked) {
            ds.bgColor = Color.LTGRAY
        } else {
            ds.bgColor = 0
        }
    }
}
