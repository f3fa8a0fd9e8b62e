/*
 * Draws day cells in a one-row, range-select week strip. The draw methods receive no y, so
 * vertical positions come only from the item height. A selected day gets a filled circle, joined
 * to selected neighbours by rectangles as tall as the circle. A scheme day gets a filled circle.
 * The day number is placed at one third of the cell width.
 */
package com.garvaren.tripleader.Utils.CalendarFile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeWeekView;

public class CustomRangeWeekView extends RangeWeekView {

    private int mRadius;

    public CustomRangeWeekView(Context context) {
        super(context);

    }

    @Override
    protected void onPreviewHook() {
        // Runs before drawing. For a 120 x 90 cell, 90 / 5 * 2 = 36. The scheme paint is switched
        // to a filled style here so scheme circles are solid.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        // For x = 0 and a 120 x 90 cell: cx = 20, cy = 50. With mRadius 36, the connecting
        // rectangles span from y = 14 to y = 86, the same height as the circle.
        int cx = x + mItemWidth / 6;
        int cy = mItemHeight / 9 * 5;
        // Rectangles join the circle to selected neighbours: the full width when both are
        // selected, from the cell's left edge to cx when only the previous day is, and from cx to
        // the right edge when only the next day is.
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        }

        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Centred at one seventh of the cell width. In a 120px-wide cell that is x + 17.
        canvas.drawCircle(x + mItemWidth / 7, mItemHeight / 9 * 5, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // No row offset is added because the week view draws a single row.
        final float baseLine = mTextBaseLine;
        int cx = x + mItemWidth / 3;

        boolean noneInRange = !isInRange(calendar);
        boolean isClick = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && !noneInRange && isClick ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && !noneInRange && isClick ? mCurMonthTextPaint : mOtherMonthTextPaint);

        }
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel.
     */
    private static int dipToPx(Context context, float dpValue) {//dp转px px=dp*屏幕像素密度+0.5
        final float densityValue = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * densityValue + 0.5f);
    }


}
