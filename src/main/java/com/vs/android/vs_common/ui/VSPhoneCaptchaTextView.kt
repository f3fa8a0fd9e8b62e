/*
 * A plain AppCompatTextView subclass with only the code and XML-inflation constructors.
 */
package com.vs.android.vs_common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VSPhoneCaptchaTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
