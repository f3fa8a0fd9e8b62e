/*
 * A LinearLayout subclass that defines only the Context constructor and adds no behaviour of its
 * own.
 */
package com.garvaren.tripleader.TaskFile.ActivityFile;

import android.content.Context;
import android.widget.LinearLayout;

public class hxDatePicker extends LinearLayout {
    public hxDatePicker(Context context) {
        super(context);
    }
}
