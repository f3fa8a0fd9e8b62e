// Stand-in for BaseView (com.haibin.calendarview), not served by the registry: the drawing base of the month/week views.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

/**
 * Draws a grid of day cells through the subclass hooks and turns a tap on a cell into a day click
 * of the CalendarView that hosts it (a horizontal swipe pages the month view).
 */
public abstract class BaseView extends View {

    CalendarView mCalendarView;
    List<Calendar> mItems = Collections.emptyList();

    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = new Paint(), mOtherMonthTextPaint = new Paint(),
            mSchemeTextPaint = new Paint(), mSelectTextPaint = new Paint(), mCurDayTextPaint = new Paint(),
            mSchemePaint = new Paint(), mSelectedPaint = new Paint();

    private float mDownX, mDownY;

    public BaseView(Context context) {
        super(context);
        // Colours and the 14sp text size are fixed here, whereas the library takes them from
        // CalendarView attributes such as the month and selected text colours.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        textPaint(mCurMonthTextPaint, 0xFF333333, textSize);
        textPaint(mOtherMonthTextPaint, 0xFFC0C0C0, textSize);
        textPaint(mSchemeTextPaint, 0xFF333333, textSize);
        textPaint(mSelectTextPaint, 0xFFFFFFFF, textSize);
        textPaint(mCurDayTextPaint, 0xFFFF6D37, textSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFF1FCABC);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF3399FF);
    }

    private static void textPaint(Paint p, int color, float size) {
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        p.setTextSize(size);
    }

    /** Called before each drawing pass, once mItemWidth and mItemHeight are known. */
    protected void onPreviewHook() {
    }

    /** Whether the day lies in the calendar's date range. */
    protected final boolean isInRange(Calendar calendar) {
        return mCalendarView == null || mCalendarView.isInRange(calendar);
    }

    /** Asks the CalendarView's intercept listener whether the day is blocked. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mCalendarView != null && mCalendarView.isIntercepted(calendar);
    }

    final boolean isSelected(Calendar calendar) {
        return mCalendarView != null && mCalendarView.isSelected(calendar);
    }

    final boolean isSelected(int index) {
        return index >= 0 && index < mItems.size() && isSelected(mItems.get(index));
    }

    /** The day cells this view shows, in reading order, 7 per row. */
    abstract List<Calendar> buildItems();

    abstract void drawCell(Canvas canvas, Calendar calendar, int index, int x, int y);

    void onSwipe(boolean toNext) {
    }

    int itemHeight() {
        return mCalendarView != null ? mCalendarView.mItemHeight : (int) (56 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(1, buildItems().size() / 7);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * itemHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItems = buildItems();
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = itemHeight();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            drawCell(canvas, mItems.get(i), i, getPaddingLeft() + i % 7 * mItemWidth, i / 7 * mItemHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX, dy = event.getY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > 3 * slop && Math.abs(dx) > Math.abs(dy)) {
                    // The month changes at once when the finger lifts, with no drag or animation,
                    // unlike the library, whose month pager follows the finger.
                    onSwipe(dx < 0);
                } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    performClick();
                    int width = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
                    int col = (int) ((mDownX - getPaddingLeft()) / Math.max(1, width));
                    int index = (int) (mDownY / Math.max(1, itemHeight())) * 7 + col;
                    List<Calendar> items = buildItems();
                    if (mCalendarView != null && col >= 0 && col < 7 && index >= 0 && index < items.size()) {
                        mCalendarView.onDayClick(items.get(index));
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
