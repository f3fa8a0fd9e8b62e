// Stand-in for FlowHelper tablib (com.zhengsr.tablib), not served by the registry: the members this app calls.
package com.zhengsr.tablib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A tab's centred title; TabVpFlowLayout colours it by selection. */
public class TabColorTextView extends AppCompatTextView {

    public TabColorTextView(Context context) {
        this(context, null);
    }

    public TabColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
