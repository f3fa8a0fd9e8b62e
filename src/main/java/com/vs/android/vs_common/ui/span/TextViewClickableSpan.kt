/*
 * Lets touch handling flag a span as pressed, which its drawing state can then reflect.
 */
package com.vs.android.vs_common.ui.span

interface TextViewClickableSpan {
    fun setClicked(clicked: Boolean)
}
