/*
 * A single-line phone field limited to 11 characters that keeps spaces only at indices 3 and 8. It
 * checks the number without spaces against a pattern of 1 followed by ten digits, and enables mBtn
 * only while that check passes. When stray spaces appear, the text watcher rewrites the text and
 * moves the cursor. A full 11-digit number that fails the check shows a toast.
 */
package com.vs.android.vs_common.ui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.hjq.toast.ToastUtils
import java.util.regex.Pattern

/**
 * VS通用手机号输入框
 */
class VSPhoneEditText : AppCompatEditText {

    /**
     * Optional view enabled only for a valid number and disabled when the text is empty.
     */
    var mBtn: View? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.setTextColor(Color.BLACK)
        background = null
        setBackgroundColor(Color.TRANSPARENT)
        // 电话号码输入
        setSingleLine()
        inputType = InputType.TYPE_CLASS_PHONE
        //长度限制，11位
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))

        imeOptions = EditorInfo.IME_ACTION_DONE

        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    mBtn?.isEnabled = false
                    return
                }
                val sb = StringBuilder()
                // 第3、8位之外的空格都去掉
                for (i in s.indices) {
                    // Example: "138 1234 5678" keeps both spaces, while in "13 8" the space at
                    // index 2 is dropped.
                    if (i != 3 && i != 8 && s[i] == ' ') {
                        continue
                    } else {
                        sb.append(s[i])
                    }
                }
                if (sb.toString() != s.toString()) {
                    // The cursor goes after the edited character. It moves one further when a
                    // space sits at start during typing, and one back on deletion.
                    var index = start + 1
                    // sb[start] is read only while start is less than sb.length.
                    if (start < sb.length && sb[start] == ' ') {
                        if (before == 0) {
                            index++
                        } else {
                            index--
                        }
                    } else {
                        if (before == 1) {
                            index--
                        }
                    }
                    // setText fires onTextChanged again, but the second pass finds nothing to
                    // strip, so it stops there.
                    setText(sb.toString())
                    // coerceAtMost keeps the cursor inside the shortened text.
                    setSelection(index.coerceAtMost(sb.length))
                }
                // Spaces are removed before the check, so "138 1234 5678" is tested as
                // 13812345678.
                val phone = sb.toString().trim().replace(" ", "")
                val isLegal = isChinaPhoneLegal(phone)
                if (phone.length == 11 && !isLegal) {
                    ToastUtils.show("请输入正确的手机号码")
                }
                mBtn?.isEnabled = isLegal
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * 验证是否为合法手机号
     */
    fun isChinaPhoneLegal(str: String): Boolean {
        // Matches exactly 11 digits starting with 1. The pattern is compiled on every call.
        val mPattern = "^((1[0-9]))\\d{9}$"
        val mRegex = Pattern.compile(mPattern)
        val mMatcher = mRegex.matcher(str)
        return mMatcher.matches()
    }

    /**
     * 给hint设置大小
     *
     * @param editText
     * @param hint
     * @param fontSize
     */
    fun setHint(editText: EditText, hint: String, fontSize: Int) {
        val ssHint = SpannableString(hint)
        // true makes fontSize a dip value. The span covers the whole hint of the editText passed
        // in, not this view.
        val spanSize = AbsoluteSizeSpan(fontSize, true)
        ssHint.setSpan(spanSize, 0, ssHint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spanHint = SpannedString(ssHint)
        editText.hint = spanHint
    }
}
