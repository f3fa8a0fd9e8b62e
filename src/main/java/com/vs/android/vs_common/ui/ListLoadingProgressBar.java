/*
 * Sets the list_loading drawable as the indeterminate animation, from the hook the base
 * constructor calls.
 */
package com.vs.android.vs_common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.vs.android.vs_common.R;

/**
 * 默认列表加载动画
 */
public class ListLoadingProgressBar extends BaseProgressBar {
    public ListLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onParseStyledAttributes(Context context, AttributeSet attrs) {
        // Runs during construction, after the base class has set the indeterminate flag.
        setIndeterminateDrawable(getResources().getDrawable(R.drawable.list_loading));
    }
}
