/*
 * A LinearLayout that fills itself with the views from title_item_layout when it is built from
 * code.
 */
package com.garvaren.tripleader.Utils;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.garvaren.tripleader.R;

public class item_LinearLayout extends LinearLayout {

    /**
     * Needs an Activity context, because getContext() is cast to Activity to reach its inflater.
     * Any other Context throws ClassCastException.
     */
    public item_LinearLayout(Context context) {
        super(context);
        ((Activity) getContext()).getLayoutInflater().inflate(R.layout.title_item_layout, this);
    }
}
