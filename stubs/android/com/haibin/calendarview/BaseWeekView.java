// Stand-in for BaseWeekView (com.haibin.calendarview), not served by the registry: a one-week row.
package com.haibin.calendarview;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** The week (Sunday first) holding the CalendarView's selected day, or today. */
public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    @Override
    List<Calendar> buildItems() {
        // Never pages by swipe, unlike the library's week pager.
        return mCalendarView == null ? Collections.<Calendar>emptyList() : mCalendarView.weekCells();
    }
}
