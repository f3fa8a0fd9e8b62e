/*
 * Draws a multi-select month grid with circles. onPreviewHook sizes the circle radius from the
 * cell and makes scheme marks outlines. onDrawSelected fills a circle at the cell centre and joins
 * it to selected neighbours with rectangles as tall as the circle. onDrawScheme rings scheme days.
 * onDrawText picks the day number's paint from the selection, scheme, today and range state.
 */
package com.garvaren.tripleader.Utils.CalendarFile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

public class SimpleMonthView extends MultiMonthView {

    private int mRadius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Computed before drawing. For an 80 x 100 cell, 80 / 5 * 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // A stroke-only style makes scheme days show a ring rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isPrevSelected, boolean isNextSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The rectangle runs from y = cy - mRadius to cy + mRadius, matching the circle's height.
        // It spans the full width when both neighbours are selected, the left half when only the
        // previous day is, and the right half when only the next day is.
        if (isPrevSelected) {
            if (isNextSelected) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isNextSelected) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        }

        // Returning false tells the base view not to also draw the scheme ring for this selected
        // day.
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The base view's text base line is offset by the cell's top y so each row's numbers sit
        // in their own cell.
        final float baseLine = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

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
}
