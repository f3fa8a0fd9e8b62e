// Stand-in for CalendarLayout (com.haibin.calendarview), not served by the registry: the container class the app names.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Vertical container for a CalendarView and the content below it. */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Just stacks children, unlike the library's month-to-week collapsing layout.
        setOrientation(VERTICAL);
    }
}
