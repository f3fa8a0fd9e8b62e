/*
 * A tab view that stacks a 24dp icon over a centered 10sp label, with 4dp top padding and a 2dp
 * gap between them. Callers fill it with setContent, and the tab callbacks mark the icon as
 * selected or not.
 */
package com.vs.tibet.selfdrivingtour.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.vs.android.vs_common.utils.setPaddingTop
import com.vs.tibet.selfdrivingtour.R

class HomeCommonTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IHomeTabView {

    private val mImage by lazy {
        AppCompatImageView(context)
    }
    private val mText by lazy {
        AppCompatTextView(context)
    }

    init {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setPaddingTop(this, SizeUtils.dp2px(4.0f))
        addView(mImage, LayoutParams(SizeUtils.dp2px(24.0f), SizeUtils.dp2px(24.0f)).apply {
            bottomMargin = SizeUtils.dp2px(2.0f)
        })
        mText.setTextColor(ResourcesCompat.getColor(resources, R.color.color_1, null))
        mText.textSize = 10.0f
        mText.gravity = Gravity.CENTER
        addView(mText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setContent(drawable: Drawable, content: String) {
        mImage.setImageDrawable(drawable)
        mText.text = content
    }

    /**
     * Here content is a string resource id, resolved through this view's resources.
     */
    fun setContent(drawable: Drawable, content: Int) {
        mImage.setImageDrawable(drawable)
        mText.text = resources.getString(content)
    }

    /**
     * Only the icon's selected state changes, so a state-list drawable passed to setContent can
     * show the selected look while the label keeps its colour.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        super.onTabUnselected(tab)
        mImage.isSelected = false
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        super.onTabSelected(tab)
        mImage.isSelected = true
    }
}
