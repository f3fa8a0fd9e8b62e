/*
 * Draws each day cell of a multi-select month grid: an inset rounded block behind selected and
 * scheme days, with the day number drawn on top. onPreviewHook sizes a radius from the cell size
 * before any drawing. onDrawSelected fills the block and, when a neighbouring day is also
 * selected, a plain rectangle toward that neighbour, so runs of selected days join into one strip.
 * onDrawScheme draws a rounded block in the day's own scheme colour. onDrawText picks a text paint
 * from the selected, scheme, today, month, range and intercept state. The constructor and the draw
 * calls set colours on paints inherited from the base view, and later draws keep using those
 * colours.
 */
package com.garvaren.tripleader.Utils.CalendarFile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

public class CustomMultiMonthView extends MultiMonthView {

    private Paint mPointPaint = new Paint();
    /**
     * Set in onPreviewHook from the cell size; onDrawScheme uses it as the circle radius.
     */
    private int mRadius;
    protected Paint mZDYPaint = new Paint();
    private int mPointRadius;
    private int mPadding;

    public CustomMultiMonthView(Context context) {
        super(context);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);

        // 添加默认的圆点标记样式
        mSchemePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke width is converted from dp so the outline stays the same size at any screen
        // density.
        mSchemePaint.setStrokeWidth(dipToPx(context, 1.2f));
        mSchemePaint.setColor(Color.WHITE);

        mPointRadius = dipToPx(context, 3.6f);

        mPointPaint.setColor(Color.BLACK);

        mPadding = dipToPx(getContext(), 8f);

        //初始化自定义画笔
        mZDYPaint.setAntiAlias(true);
        mZDYPaint.setStyle(Paint.Style.FILL);
        mZDYPaint.setStrokeWidth(2);
        mZDYPaint.setColor(Color.parseColor("#3399FF"));

    }

    @Override
    protected void onPreviewHook() {
        // Dividing before multiplying truncates. For a 100 x 84 cell, 84 / 5 = 16 and 16 * 2 = 32,
        // not 33.6.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + mItemWidth / 2; //获得item宽度的中点
        int cy = y + mItemHeight / 2; //获得item高度的中点
        mSelectedPaint.setColor(Color.parseColor("#FF6D37"));
        RectF rect = new RectF();
        // The block is inset 12dp on the left, 11dp on the right and 4dp at the top, with no inset
        // at the bottom. At density 2, with x = 0, y = 0 and a 120 x 100 cell, rect is (24, 8, 98,
        // 100).
        int i = dipToPx(getContext(), 12f);//左边缩进量
        int j;//上边缩进量
        int k;
        int l = dipToPx(getContext(), 11f);//右边缩进量
        j = dipToPx(getContext(), 4f);//上边缩进量
        k = dipToPx(getContext(), 6f);
        rect.set(i + x, j + y, mItemWidth + x - l, mItemHeight + y);

        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The connecting rectangles share the block's top edge (y + j) and bottom edge. With both
        // neighbours selected, the whole cell width is filled. With only the previous one
        // selected, the left half up to cx is filled. With only the next one selected, the right
        // half from cx is filled.
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, y + j, x + mItemWidth, mItemHeight + y, mSelectedPaint);
            } else {//前一个选中,而后一个没选中
                canvas.drawRect(x, y + j, cx, mItemHeight + y, mSelectedPaint);
                canvas.drawRoundRect(rect, k, k, mSelectedPaint);
            }
        } else {//前一个没选中
            if (isSelectedNext) {//而后一个选中了
                canvas.drawRect(cx, y + j, x + mItemWidth, mItemHeight + y, mSelectedPaint);
            }
            canvas.drawRoundRect(rect, k, k, mSelectedPaint);
        }

        // The base view reads this return value to decide whether to also call onDrawScheme for
        // the selected cell; false skips it.
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
//    使用圆形
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
//    设置标记块
        RectF rect = new RectF();
        int i = dipToPx(getContext(), 12f);//左边缩进量
        int j = dipToPx(getContext(), 4f);//上边缩进量
        int k = dipToPx(getContext(), 6f);
        int l = dipToPx(getContext(), 11f);//右边缩进量
//                    i,j,k,l都是在设置边距，使绘制区域大小合适
        rect.set(i + x, j + y, x + mItemWidth - l, y + mItemHeight);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The colour comes from each day's calendar entry and overwrites the shared scheme paint
        // on every call.
        mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawRoundRect(rect, k, k, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The text base line from the base view is offset by the cell's top y so each row's
        // numbers sit in their own cell.
        final float baseLine = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        mCurMonthTextPaint.setColor(Color.parseColor("#363636"));
        mOtherMonthTextPaint.setColor(Color.parseColor("#C0C0C0"));
        mSchemeTextPaint.setColor(Color.parseColor("#ffffff"));

        // Paint choice: a selected day uses the select paint. Otherwise today uses the current-day
        // paint. Otherwise a day that is in the current month, in range and not intercepted uses
        // the scheme or current-month paint. Every other day uses the other-month paint.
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
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
     * example, 3.6dp at density 3 gives 10.8 + 0.5 = 11.3, which becomes 11.
     */
    private static int dipToPx(Context context, float dpValue) {//dp转px px=dp*屏幕像素密度+0.5
        final float densityValue = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * densityValue + 0.5f);
    }


}
