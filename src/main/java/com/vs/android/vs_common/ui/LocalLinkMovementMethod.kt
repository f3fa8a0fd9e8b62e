/*
 * Routes TextView touches to clickable spans so that only touches over the text itself can hit a
 * link. Every event other than DOWN redraws the widget if it has spans and, except on MOVE, clears
 * the pressed state of each TextViewClickableSpan. DOWN and UP are mapped to a character offset:
 * DOWN marks the span there as pressed and UP calls its onClick. A hit sets linkHit on a
 * TextViewFixTouchConsume and returns true, while a miss passes the event to Touch for scrolling
 * and returns false.
 */
package com.vs.android.vs_common.ui

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import com.vs.android.vs_common.ui.span.TextViewClickableSpan

/**
 * 自定义的LinkMovementMethod
 * 用作处理可点击范围缩小的问题
 * 其中体现为[android.text.method.LinkMovementMethod.onTouchEvent]方法的改动
 */
object LocalLinkMovementMethod : LinkMovementMethod() {
	@SuppressLint("ObsoleteSdkInt", "ClickableViewAccessibility")
	override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
		val action = event.action

		if (action != MotionEvent.ACTION_DOWN) {
			val link = buffer.getSpans(
				0,
				widget.text
					.length,
				ClickableSpan::class.java
			)
			var draw = false
			for (item in link) {
				//ACTION_MOVE时不重置点击状态
				if (item is TextViewClickableSpan && action != MotionEvent.ACTION_MOVE) {
					item.setClicked(false)
				}
				draw = true
			}
			if (draw) {
				widget.invalidate()
			}
		}

		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
			var x = event.x.toInt()
			var y = event.y.toInt()

			// Converts view coordinates into layout coordinates by removing padding and adding the
			// current scroll.
			x -= widget.totalPaddingLeft
			y -= widget.totalPaddingTop

			x += widget.scrollX
			y += widget.scrollY

			val layout = widget.layout
			val line = layout.getLineForVertical(y)
			//除去行右边空白区域特殊处理，防止文字右边点击穿透
			if (layout.getLineRight(line) <= x.toFloat()) {
				Touch.onTouchEvent(widget, buffer, event)
				return false
			}
			var off = 0
			try {
				// If the offset lookup throws, the touch is treated as a miss.
				off = layout.getOffsetForHorizontal(line, x.toFloat())
			} catch (e: IndexOutOfBoundsException) {
				e.printStackTrace()
				Touch.onTouchEvent(widget, buffer, event)
				return false
			}

			// A zero-width range at off returns the spans covering that character, and only the
			// first one is used.
			val link = buffer.getSpans(off, off, ClickableSpan::class.java)
			if (link.isNotEmpty()) {
				if (action == MotionEvent.ACTION_UP) {
					link[0].onClick(widget)
				} else {
					if (link[0] is TextViewClickableSpan) {
						(link[0] as TextViewClickableSpan).setClicked(true)
						widget.invalidate()
					}
				}
				// linkHit is what TextViewFixTouchConsume returns from its own onTouchEvent.
				if (widget is TextViewFixTouchConsume) {
					widget.linkHit = true
				}
				return true
			}
			Touch.onTouchEvent(widget, buffer, event)
			return false
		}

		return Touch.onTouchEvent(widget, buffer, event)

	}
}
