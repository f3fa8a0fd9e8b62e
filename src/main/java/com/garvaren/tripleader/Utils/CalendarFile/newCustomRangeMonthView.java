/*
 * Draws a month grid for range selection. Each selected day forms part of a horizontal band 2 x
 * mRadius tall, with circles capping its ends, so consecutive picked days read as one pill. The
 * library passes in whether the neighbouring days are also selected, and onDrawSelected chooses
 * the piece of band to draw from those two flags. Scheme days get an outline ring of the same
 * radius. Day numbers use the library's paints, and days outside the range or intercepted are
 * drawn in the other-month paint.
 */
package com.garvaren.tripleader.Utils.CalendarFile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class newCustomRangeMonthView extends RangeMonthView {

    /**
     * 轮廓半径
     */
    private int mRadius;


    public newCustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Setting the stroke style here, before any cell is drawn, makes onDrawScheme draw rings
        // rather than filled discs.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectPre,
                                     boolean isSelectNext) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // There are four cases. If both neighbours are selected, the band fills the full cell
        // width. If only the previous day is selected, the left half is drawn plus the closing
        // circle. If only the next day is selected, the right half is drawn plus the opening
        // circle. If neither is selected, a lone circle is drawn.
        if (isSelectPre) {
            if (isSelectNext) {
                //前后都已选中，铺满整格
                canvas.drawRect(x, cy - mRadius,
                        x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                //范围终点
                canvas.drawRect(x, cy - mRadius,
                        cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isSelectNext) {
                canvas.drawRect(cx, cy - mRadius,
                        x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        boolean isClick = !onCalendarIntercept(calendar);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isClick ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            (calendar.isCurrentMonth() && isInRange && isClick)  ? mCurMonthTextPaint :
                                    mOtherMonthTextPaint);
        }
    }
}
