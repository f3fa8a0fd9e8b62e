/*
 * Draws each day cell of a month grid for the haibin CalendarView library. The library calls
 * onPreviewHook before drawing, then for each cell onDrawSelected or onDrawScheme for the
 * background and onDrawText for the day number. Selected and scheme days get the same inset
 * rounded rectangle, orange when selected and in the day's own scheme colour otherwise. Text
 * colours are set again on every text draw. A day that is outside the calendar's range or is
 * intercepted is drawn grey, the same as a day from another month.
 */
package com.garvaren.tripleader.Utils.CalendarFile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SolarMonthView extends MonthView {

    /**
     * 轮廓半径
     */
    private int mRadius;

    /**
     * 画点
     */
    private Paint mPointPaint = new Paint();

    /**
     * 自定义画笔
     */
    protected Paint mZDYPaint = new Paint();

    /**
     * 点半径
     */
    private int mPointRadius;

    //内填充
    private int mPadding;

    public SolarMonthView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);

        mSchemePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSchemePaint.setStrokeWidth(dipToPx(context, 1.2f));
        mSchemePaint.setColor(0xffffffff);

        mPointRadius = dipToPx(context, 3.6f);
        mPointPaint.setColor(0xff000000);

        mPadding = dipToPx(getContext(), 8);

        //自定义画笔
        mZDYPaint.setAntiAlias(true);
        mZDYPaint.setStyle(Paint.Style.FILL);
        mZDYPaint.setStrokeWidth(2);
        mZDYPaint.setColor(Color.parseColor("#3399FF"));
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the doubling, so a 100 by 84 px cell gives 84 / 5 = 16 and
        // then 32, not 33.6.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;
        mSelectedPaint.setColor(Color.parseColor("#FF6D37"));

        RectF r = new RectF();
        // The rectangle is inset 12dp on the left, 11dp on the right and 4dp at the top, and it
        // reaches the bottom of the cell. At density 2, a 100 px cell at x = 0 spans 24 to 78 px.
        int pd1 = dipToPx(getContext(), 12);
        int pd2 = dipToPx(getContext(), 4);
        int rd = dipToPx(getContext(), 6);
        int pd3 = dipToPx(getContext(), 11);
        r.set(x + pd1, y + pd2, x + mItemWidth - pd3, y + mItemHeight);//自己需要的大小
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(r, rd, rd, mSelectedPaint);//第二个参数是x半径，第三个参数是y半径
        // Returning false makes the library skip onDrawScheme for a selected day, so a selected
        // scheme day shows only the orange shape.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;

        RectF r = new RectF();
        int pd1 = dipToPx(getContext(), 12);
        int pd2 = dipToPx(getContext(), 4);
        int rd = dipToPx(getContext(), 6);
        int pd3 = dipToPx(getContext(), 11);
        r.set(x + pd1, y + pd2, x + mItemWidth - pd3, y + mItemHeight);//自己需要的大小
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The colour is taken from the day on every call, so one scheme day's colour never carries
        // over to the next.
        mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawRoundRect(r, rd, rd, mSchemePaint);//第二个参数是x半径，第三个参数是y半径
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        mCurMonthTextPaint.setColor(Color.parseColor("#363636"));
        mOtherMonthTextPaint.setColor(Color.parseColor("#C0C0C0"));
        mSchemeTextPaint.setColor(Color.parseColor("#ffffff"));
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

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast. For example, 3.6dp at density
     * 2 is 7.2 + 0.5 = 7.7, which gives 7, and 8dp at density 2.75 is 22.5, which gives 22.
     */
    private static int dipToPx(Context context, float dip) {
        return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
