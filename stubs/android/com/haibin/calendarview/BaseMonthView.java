// Stand-in for BaseMonthView (com.haibin.calendarview), not served by the registry: the month grid of the CalendarView.
package com.haibin.calendarview;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Six weeks around the month the CalendarView shows; a swipe pages to the next or previous month. */
public abstract class BaseMonthView extends BaseView {

    public BaseMonthView(Context context) {
        super(context);
    }

    @Override
    List<Calendar> buildItems() {
        // Always six weeks, though the library's month_view_show_mode can fit fewer rows.
        return mCalendarView == null ? Collections.<Calendar>emptyList() : mCalendarView.monthCells();
    }

    @Override
    void onSwipe(boolean toNext) {
        if (mCalendarView == null) return;
        if (toNext) mCalendarView.scrollToNext(); else mCalendarView.scrollToPre();
    }
}
