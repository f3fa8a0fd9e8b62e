/*
 * Makes a TextView report a touch as consumed only when its movement method hit a link.
 * onTouchEvent clears linkHit, lets the movement method (for example LocalLinkMovementMethod) set
 * it, and returns it. After restore, the movement method is removed and the normal return value of
 * TextView is used.
 */
package com.vs.android.vs_common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

open class TextViewFixTouchConsume : AppCompatTextView {
    private var isRestore: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isRestore) {
            return super.onTouchEvent(event)
        }

        linkHit = false
        super.onTouchEvent(event)
        return linkHit
    }

    var linkHit: Boolean = false

    fun restore() {
        setMovementMethod(null)
        isRestore = true
    }
}
