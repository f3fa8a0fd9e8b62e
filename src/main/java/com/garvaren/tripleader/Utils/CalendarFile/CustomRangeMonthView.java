/*
 * Draws each day cell of a range-select month grid. The day number is raised near the top of the
 * cell, a rounded block fills the middle, and the calendar's scheme text is drawn as a note near
 * the bottom. onDrawSelected and onDrawScheme compute the same block from fractions of the cell
 * size, so a selected day and a scheme day cover the same area. When a neighbouring day is also
 * selected, onDrawSelected adds rectangles that join the blocks into a strip. onPreviewHook runs
 * before drawing to size a radius. onDrawText chooses the number's paint from the selection,
 * scheme, today and range state.
 */
package com.garvaren.tripleader.Utils.CalendarFile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class CustomRangeMonthView extends RangeMonthView {

    private Paint mPointPaint = new Paint();
    /**
     * Computed in onPreviewHook from the smaller of the cell's width and height.
     */
    private int mRadius;
    protected Paint mZDYPaint = new Paint();
    private int mPointRadius;
    private int mPadding;

    public CustomRangeMonthView(Context context) {
        super(context);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);

        // 添加默认的圆点标记样式
        mSchemePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSchemePaint.setStrokeWidth(dipToPx(context, 1.2f));
        mSchemePaint.setColor(Color.parseColor("#FFFFFFFF"));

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
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        // Block bounds use integer fractions of the cell. For x = 0, y = 0 and a 140 x 90 cell: cx
        // = 140 / 3 = 46, cy = 90 / 9 * 5 = 50, and the right edge is 140 / 7 * 5 = 100.
        int cx = x + mItemWidth / 3; //选中部分的左边坐标
        int cy = y + mItemHeight / 9 * 5; //选中部分的底部坐标
        mSelectedPaint.setColor(Color.parseColor("#FF6D37"));
        RectF rect = new RectF();
        int leftIndent = dipToPx(getContext(), 12f);//左边缩进量
        int topIndent = dipToPx(getContext(), 4f);//上边缩进量
        int cornerRadius = dipToPx(getContext(), 6f);//圆角大小
        int rightIndent = dipToPx(getContext(), 11f);//右边缩进量
        // Only topIndent of the dp indents enters the block; the left, right and bottom edges come
        // from the cell fractions above.
        rect.set(cx, y + topIndent, mItemWidth / 7 * 5 + x, cy);

        mSelectedPaint.setStyle(Paint.Style.FILL);

        //先设置一个画笔,在随后填充备注文字
        Paint p = new Paint();
        //Anti-alias 防止边缘的锯齿 用来防止当您绘制图像边缘的时候会出现锯齿状效果的一个标志
        p.setAntiAlias(true);
        //使文字居中
        p.setTextAlign(Paint.Align.CENTER);
        //设置字体颜色
        p.setColor(Color.parseColor("#FF333333"));
        //设置字体不加粗
        p.setFakeBoldText(false);
        //用来设置字体大小
        p.setTextSize(dipToPx(getContext(), 14f));


        //根据MonthView的结构设置其在日历底部的高度
        final int textX = x + mItemWidth / 2;
        // The note's base line sits at six sevenths of the cell height, below the block. A
        // 90px-tall cell gives 90 / 7 * 6 = 72.
        final float textY = y + mItemHeight / 7 * 6;
        // A null scheme becomes an empty string. With the length check below, notes of zero or one
        // character are not drawn.
        String note = calendar.getScheme() == null ? "" : calendar.getScheme();//备注
        //如果有备注，才需要画出来
        if (note.length() > 1) {
            canvas.drawText(note, textX, textY, p);
        }

        // Connecting rectangles meet the block at its horizontal midpoint. For the block above,
        // that is 46 + 54 / 2 = 73.
        float drawWidth = rect.right - rect.left;
        if (isSelectedPre) {
            if (isSelectedNext) {
                //前后都选中,画满整个格子宽度
                canvas.drawRect(x, y + topIndent, x + mItemWidth, cy, mSelectedPaint);
            } else {//前一个选中,而后一个没选中
                // The previous day is selected, so this fills from the cell's left edge to the
                // block's midpoint, and the rounded block then covers the right side.
                canvas.drawRect(x, y + topIndent, rect.left + drawWidth / 2f, cy, mSelectedPaint);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mSelectedPaint);
            }
        } else {//前一个没选中
            if (isSelectedNext) {//而后一个选中了
                // Only the next day is selected, so this fills from the block's midpoint to the
                // cell's right edge, joining the strip in the next cell.
                canvas.drawRect(rect.left + drawWidth / 2f, y + topIndent, x + mItemWidth, cy, mSelectedPaint);
            }
//        rect为自定义标记块
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mSelectedPaint);
        }

        // Returning false tells the base view not to also draw the scheme for this selected day.
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
//    设置标记块
        int cx = x + mItemWidth / 3;//选中部分的左边坐标
        // Must match cy in onDrawSelected so the scheme block and the selected block cover the
        // same area.
        int cy = y + mItemHeight / 9 * 5;//需要与绘制选中部分的坐标保持一致

        RectF rect = new RectF();

        int i = dipToPx(getContext(), 12f);//左边缩进量
        int j = dipToPx(getContext(), 4f);//上边缩进量
        int k = dipToPx(getContext(), 6f);
        int l = dipToPx(getContext(), 11f);//右边缩进量
        // Same bounds as the selected block: left at one third of the width, right at five
        // sevenths, top 4dp down, bottom at five ninths of the height.
        rect.set(cx, j + y, mItemWidth / 7 * 5 + x, y + mItemHeight / 9 * 5);

//        这是设置在item的样式，和选中的不一样
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The colour comes from each day's calendar entry and overwrites the shared scheme paint
        // on every call.
        mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawRoundRect(rect, k, k, mSchemePaint);

        //先设置一个画笔,在随后填充备注文字
        Paint p = new Paint();
        //Anti-alias 防止边缘的锯齿 用来防止当您绘制图像边缘的时候会出现锯齿状效果的一个标志
        p.setAntiAlias(true);
        //使文字居中
        p.setTextAlign(Paint.Align.CENTER);
        //设置字体颜色
        p.setColor(Color.parseColor("#FF333333"));//灰色
        //设置字体不加粗
        p.setFakeBoldText(false);
        //用来设置字体大小
        p.setTextSize(dipToPx(getContext(), 14f));
        //根据MonthView的结构设置其在日历底部的高度
        final int textX = x + mItemWidth / 2;
        // Uses the same position as the note in onDrawSelected, so the note does not move when a
        // day becomes selected.
        final float textY = y + mItemHeight / 7 * 6;
        String note = String.valueOf(calendar.getScheme());//备注
        //如果有备注，才需要画出来
        if (note.length() > 1) {
            canvas.drawText(note, textX, textY, p);
        }
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int titleHeigth = dipToPx(getContext(), 10f);
        // The number is lifted 10dp above the base view's base line so it sits in the upper part
        // of the cell. At density 2, that is 20px higher.
        final float baseLine = mTextBaseLine + y - titleHeigth;

        int cx = x + mItemWidth / 2;

        mCurMonthTextPaint.setColor(Color.parseColor("#363636"));//黑色
        mOtherMonthTextPaint.setColor(Color.parseColor("#C0C0C0"));//灰色
        mSchemeTextPaint.setColor(Color.parseColor("#ffffff"));//白色

        boolean noneInRange = !isInRange(calendar);
        // A day counts as clickable when the base view's onCalendarIntercept does not intercept
        // it. Only clickable, in-range days of the current month get the normal or scheme text
        // paint.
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
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 12dp at density
     * 2.75 gives 33 + 0.5 = 33.5, which becomes 33.
     */
    private static int dipToPx(Context context, float dpValue) {//dp转px px=dp*屏幕像素密度+0.5
        final float densityValue = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * densityValue + 0.5f);
    }


}
