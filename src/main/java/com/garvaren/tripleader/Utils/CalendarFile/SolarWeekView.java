/*
 * Draws each day of a single-row week strip for the same calendar library, around a circle whose
 * radius is set in onPreviewHook. A selected day gets a circle in the library's selected paint. A
 * scheme day gets a white outline circle with three coloured dots on its rim, one for each of its
 * first three schemes. onDrawText picks the paint for the day number from the selected, scheme and
 * current-day flags. Week cells receive only an x offset, so every shape is centred vertically at
 * half the item height.
 */
package com.garvaren.tripleader.Utils.CalendarFile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import java.util.List;

public class SolarWeekView extends WeekView {

    /**
     * 轮廓半径
     */
    private int mRadius;

    /**
     * 画点
     */
    private Paint mPointPaint = new Paint();

    /**
     * 点半径
     */
    private int mPointRadius;

    public SolarWeekView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);

        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setStrokeWidth(dipToPx(context, 1.2f));
        mSchemePaint.setColor(0xffffffff);

        mPointRadius = dipToPx(context, 3.6f);
        mPointPaint.setColor(0xffff0000);
    }

    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The dots sit on the outline at -10, -140 and 100 degrees. Canvas y grows downward, so
        // they land just above the right side, at the upper left and just left of the bottom. With
        // mRadius 32 and cx 50, the first dot's x is 50 + 31.5, which is truncated to 81.
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);

        //画角标
        List<Calendar.Scheme> schemes = calendar.getSchemes();

        mPointPaint.setColor(schemes.get(0).getShcemeColor());
        canvas.drawCircle(
                (int) (cx + mRadius*Math.cos(-10*Math.PI/180)),
                (int) (cy + mRadius*Math.sin(-10*Math.PI/180)),
                mPointRadius,
                mPointPaint);

        mPointPaint.setColor(schemes.get(1).getShcemeColor());
        canvas.drawCircle(
                (int) (cx + mRadius*Math.cos(-140*Math.PI/180)),
                (int) (cy + mRadius*Math.sin(-140*Math.PI/180)),
                mPointRadius,
                mPointPaint);

        mPointPaint.setColor(schemes.get(2).getShcemeColor());
        canvas.drawCircle(
                (int) (cx + mRadius*Math.cos(100*Math.PI/180)),
                (int) (cy + mRadius*Math.sin(100*Math.PI/180)),
                mPointRadius,
                mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Apart from the current day, a scheme day always uses the scheme text paint and any
            // other day uses the current-month paint, whatever month it belongs to.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
