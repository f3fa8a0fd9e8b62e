// Stand-in for CalendarView (com.haibin.calendarview), not served by the registry: the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A week bar over a six-week month grid. The grid is drawn by a month view: the class named by the
 * layout attribute {@code app:month_view} (a MonthView, RangeMonthView or MultiMonthView subclass with
 * a (Context) constructor) or a plain built-in one. Optional attributes, read when the app declares
 * them: {@code calendar_height} (dimension, cell height, default 56dp), {@code min_select_range} and
 * {@code max_select_range} (integers, days of a range, default -1 = no limit).
 * A tap on a cell (or {@link #clickDay}) selects by the select mode, after the range and intercept
 * checks; a swipe, {@link #scrollToNext()}/{@link #scrollToPre()} and scrollToCalendar page months
 * and report them to the month (and year) change listeners.
 */
public class CalendarView extends LinearLayout {

    private static final int MODE_DEFAULT = 0, MODE_RANGE = 2;

    private final LocalDate mToday = LocalDate.now();
    /**
     * The date range is fixed to 1971–2055 here, while the library reads min_year and max_year
     * attributes and also offers setRange.
     */
    private final LocalDate mMinDate = LocalDate.of(1971, 1, 1), mMaxDate = LocalDate.of(2055, 12, 31);
    private int mShowYear = mToday.getYear(), mShowMonth = mToday.getMonthValue();
    private int mSelectMode = MODE_DEFAULT;
    private Calendar mSelected, mRangeStart, mRangeEnd;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private int mMinSelectRange = -1, mMaxSelectRange = -1;
    int mItemHeight;
    private final BaseMonthView mMonthView;

    private OnCalendarSelectListener mSelectListener;
    private OnCalendarRangeSelectListener mRangeListener;
    private OnCalendarInterceptListener mInterceptListener;
    private OnMonthChangeListener mMonthListener;
    private OnYearChangeListener mYearListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (56 * density);
        String monthViewClass = null;
        TypedArray a;
        if ((a = styled(context, attrs, "month_view")) != null) { monthViewClass = a.getString(0); a.recycle(); }
        if ((a = styled(context, attrs, "calendar_height")) != null) { mItemHeight = a.getDimensionPixelSize(0, mItemHeight); a.recycle(); }
        if ((a = styled(context, attrs, "min_select_range")) != null) { mMinSelectRange = a.getInt(0, -1); a.recycle(); }
        if ((a = styled(context, attrs, "max_select_range")) != null) { mMaxSelectRange = a.getInt(0, -1); a.recycle(); }

        LinearLayout weekBar = new LinearLayout(context);
        // Labels and the Sunday start are fixed here, whereas the library's week bar view and
        // week_start_with are configurable.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = new TextView(context);
            t.setText(name);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(0xFF333333);
            weekBar.addView(t, new LayoutParams(0, (int) (32 * density), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Only the week bar and month grid are built here; the library's CalendarView also holds a
        // week pager and a year selection view.
        BaseMonthView monthView;
        if (TextUtils.isEmpty(monthViewClass)) {
            monthView = new DefaultMonthView(context);
        } else {
            try {
                monthView = (BaseMonthView) Class.forName(monthViewClass, true, getClass().getClassLoader())
                        .getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + monthViewClass, e);
            }
        }
        monthView.mCalendarView = this;
        mMonthView = monthView;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The app's own attribute of that name from the layout, or null when not declared or not set. */
    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (a.hasValue(0)) return a;
        a.recycle();
        return null;
    }

    public int getCurYear() { return mToday.getYear(); }

    public int getCurMonth() { return mToday.getMonthValue(); }

    public void setSelectRangeMode() { setMode(MODE_RANGE); }

    private void setMode(int mode) {
        mSelectMode = mode;
        mSelected = mRangeStart = mRangeEnd = null;
        update();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { mSelectListener = l; }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener l) { mRangeListener = l; }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener l) { mInterceptListener = l; update(); }

    public void setOnMonthChangeListener(OnMonthChangeListener l) { mMonthListener = l; }

    public void setOnYearChangeListener(OnYearChangeListener l) { mYearListener = l; }

    /** Marks, keyed by Calendar.toString() (yyyyMMdd); replaces the previous marks. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) mSchemes.putAll(schemes);
        update();
    }

    /** Redraws the grid (marks, selection, intercepted days). */
    public void update() {
        mMonthView.invalidate();
    }

    public void clearSingleSelect() { mSelected = null; update(); }

    public void clearSelectRange() { mRangeStart = mRangeEnd = null; update(); }

    /** Redraws only: the app never turns multi selection on, so there is none to clear. */
    public void clearMultiSelect() { update(); }

    /** The days of the month shown, with their marks. */
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> days = new ArrayList<>();
        for (Calendar c : monthCells()) if (c.isCurrentMonth()) days.add(c);
        return days;
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false, true);
    }

    /**
     * Shows the month of that day. An intercepted day is reported to onCalendarInterceptClick(day,
     * false) and nothing moves. In the default mode the day also becomes the selection.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        // smoothScroll is ignored and the month switches at once, whereas the library animates the
        // pager when it is true.
        Calendar c;
        try {
            c = cell(LocalDate.of(year, month, day), month);
        } catch (DateTimeException e) {
            return;
        }
        if (!isInRange(c)) return;
        if (isIntercepted(c)) {
            mInterceptListener.onCalendarInterceptClick(c, false);
            return;
        }
        if (mSelectMode == MODE_DEFAULT) mSelected = c;
        showMonth(year, month);
        if (mSelectMode == MODE_DEFAULT && invokeListener && mSelectListener != null) {
            mSelectListener.onCalendarSelect(c, false);
        }
        update();
    }

    public void scrollToNext() {
        LocalDate next = LocalDate.of(mShowYear, mShowMonth, 1).plusMonths(1);
        if (!next.isAfter(mMaxDate)) showMonth(next.getYear(), next.getMonthValue());
    }

    public void scrollToPre() {
        LocalDate pre = LocalDate.of(mShowYear, mShowMonth, 1).minusMonths(1);
        if (!pre.plusMonths(1).minusDays(1).isBefore(mMinDate)) showMonth(pre.getYear(), pre.getMonthValue());
    }

    /**
     * Does what a tap on that day's cell does. The day must be in the grid shown (the month shown
     * and the leading/trailing days of its neighbours); returns false otherwise.
     */
    public boolean clickDay(int year, int month, int day) {
        for (Calendar c : monthCells()) {
            if (c.getYear() == year && c.getMonth() == month && c.getDay() == day) {
                onDayClick(c);
                return true;
            }
        }
        return false;
    }

    void onDayClick(Calendar c) {
        if (!isInRange(c)) {
            if (mSelectMode == MODE_RANGE) {
                if (mRangeListener != null) mRangeListener.onCalendarSelectOutOfRange(c);
            } else if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        if (isIntercepted(c)) {
            mInterceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (mSelectMode == MODE_RANGE) {
            selectRange(c);
        } else {
            mSelected = c;
            if (mSelectListener != null) mSelectListener.onCalendarSelect(c, true);
        }
        update();
        if (!c.isCurrentMonth()) showMonth(c.getYear(), c.getMonth());
    }

    /** First tap starts a range; a later tap on or after the start ends it within the size limits. */
    private void selectRange(Calendar c) {
        if (mRangeStart != null && mRangeEnd == null && c.compareTo(mRangeStart) >= 0) {
            long days = ChronoUnit.DAYS.between(mRangeStart.toLocalDate(), c.toLocalDate()) + 1;
            if (mMaxSelectRange != -1 && days > mMaxSelectRange) {
                if (mRangeListener != null) mRangeListener.onSelectOutOfRange(c, false);
            } else if (mMinSelectRange != -1 && days < mMinSelectRange) {
                if (mRangeListener != null) mRangeListener.onSelectOutOfRange(c, true);
            } else {
                mRangeEnd = c;
                if (mRangeListener != null) mRangeListener.onCalendarRangeSelect(c, true);
            }
            return;
        }
        mRangeStart = c;
        mRangeEnd = null;
        if (mRangeListener != null) mRangeListener.onCalendarRangeSelect(c, false);
    }

    private void showMonth(int year, int month) {
        if (year == mShowYear && month == mShowMonth) return;
        boolean yearChanged = year != mShowYear;
        mShowYear = year;
        mShowMonth = month;
        update();
        if (yearChanged && mYearListener != null) mYearListener.onYearChange(year);
        if (mMonthListener != null) mMonthListener.onMonthChange(year, month);
    }

    boolean isInRange(Calendar c) {
        LocalDate d = c.toLocalDate();
        return !d.isBefore(mMinDate) && !d.isAfter(mMaxDate);
    }

    boolean isIntercepted(Calendar c) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(c);
    }

    boolean isSelected(Calendar c) {
        switch (mSelectMode) {
            case MODE_RANGE:
                return mRangeStart != null && (mRangeEnd == null ? c.equals(mRangeStart)
                        : c.compareTo(mRangeStart) >= 0 && c.compareTo(mRangeEnd) <= 0);
            default:
                return c.equals(mSelected);
        }
    }

    private Calendar cell(LocalDate d, int shownMonth) {
        Calendar c = Calendar.of(d, shownMonth, mToday);
        Calendar marks = mSchemes.get(c.toString());
        if (marks != null) c.mergeScheme(marks);
        return c;
    }

    /** 42 days, Sunday first, around the month shown. */
    List<Calendar> monthCells() {
        LocalDate first = LocalDate.of(mShowYear, mShowMonth, 1);
        return cells(first.minusDays(first.getDayOfWeek().getValue() % 7), 42, mShowMonth);
    }

    /** The week of the selection (or of today / the 1st of the month shown). */
    List<Calendar> weekCells() {
        Calendar anchor = mSelectMode == MODE_RANGE ? mRangeStart : mSelected;
        LocalDate d = anchor != null ? anchor.toLocalDate()
                : mToday.getYear() == mShowYear && mToday.getMonthValue() == mShowMonth ? mToday
                : LocalDate.of(mShowYear, mShowMonth, 1);
        return cells(d.minusDays(d.getDayOfWeek().getValue() % 7), 7, d.getMonthValue());
    }

    private List<Calendar> cells(LocalDate start, int count, int shownMonth) {
        List<Calendar> cells = new ArrayList<>(count);
        for (int i = 0; i < count; i++) cells.add(cell(start.plusDays(i), shownMonth));
        return cells;
    }

    /** Built-in month view: a disc (joined into a band across a range), marks as a note or a dot. */
    static final class DefaultMonthView extends RangeMonthView {
        private final Paint mNotePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DefaultMonthView(Context context) {
            super(context);
            mNotePaint.setTextAlign(Paint.Align.CENTER);
            mNotePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            float cx = x + mItemWidth / 2f, cy = y + mItemHeight / 2f, r = Math.min(mItemWidth, mItemHeight) * 0.4f;
            canvas.drawRect(isSelectedPre ? x : cx, cy - r, isSelectedNext ? x + mItemWidth : cx, cy + r, mSelectedPaint);
            canvas.drawCircle(cx, cy, r, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            float cx = x + mItemWidth / 2f, bottom = y + mItemHeight - mItemHeight / 10f;
            if (TextUtils.isEmpty(calendar.getScheme())) {
                canvas.drawCircle(cx, bottom - mItemHeight / 20f, mItemHeight / 20f, mSchemePaint);
            } else {
                mNotePaint.setColor(isSelected ? 0xFFFFFFFF : mSchemePaint.getColor());
                canvas.drawText(calendar.getScheme(), cx, bottom, mNotePaint);
            }
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint p = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() && isInRange(calendar) && !onCalendarIntercept(calendar)
                    ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine - mItemHeight / 10f, p);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
