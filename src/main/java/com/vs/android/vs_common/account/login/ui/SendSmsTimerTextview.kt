/*
 * setOnClickListener wraps the caller's listener. A click while counting is dropped; any other
 * click runs the listener and then startCountDown. mCounting is the shared flag read by the
 * wrapper and setEnabled and cleared by the timer's onFinish, so outside setEnabled calls can't
 * re-enable the button mid-countdown. A null listener is passed through unwrapped.
 */
package com.vs.android.vs_common.account.login.ui

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "send code" button: a click starts a 60 s countdown during which it shows the seconds left
 * and takes no clicks; then its text and state come back.
 */
class SendSmsTimerTextview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var mCounting = false
    private var mTimer: CountDownTimer? = null

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(if (l == null) null else OnClickListener {
            if (!mCounting) {
                l.onClick(it)
                startCountDown()
            }
        })
    }

    private fun startCountDown() {
        // The text is captured before the countdown replaces it and is restored in onFinish.
        val label = text
        mCounting = true
        super.setEnabled(false)
        mTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the first tick shows 60s, not 59s: 59 990 ms gives (59 990 + 999) /
                // 1000 = 60.
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                mCounting = false
                text = label
                super@SendSmsTimerTextview.setEnabled(true)
            }
        }.start()
    }

    /** While counting down the button stays disabled whatever the phone field says. */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled && !mCounting)
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window, so the timer no longer updates it.
        mTimer?.cancel()
        super.onDetachedFromWindow()
    }
}
