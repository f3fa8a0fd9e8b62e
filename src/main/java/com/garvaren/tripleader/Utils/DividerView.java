/*
 * Custom View that draws one dashed line through its center, horizontal or vertical. The
 * constructor reads dash length, gap, stroke width, color and orientation from the DividerView
 * styleable and bakes them into one stroke Paint with a dash path effect. onDraw only picks the
 * axis and draws.
 */
package com.garvaren.tripleader.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.garvaren.tripleader.R;

//虚线
public class DividerView extends View {
    private Paint mPaint;

    private int orientation;

    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dashWidth;
        int dashGap;
        int lineWeight;
        int lineColor;

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DividerView, 0, 0);
        try {
            //虚线大小，中间间隙，划线粗细，颜色
            dashWidth = a.getDimensionPixelSize(0, 5);
            dashGap = a.getDimensionPixelSize(1, 5);
            lineWeight = a.getDimensionPixelSize(2, 3);
            // 0xFF646569 is an opaque gray, used as the default color unless a color
            // is set.
            lineColor = a.getColor(3, 0xFF646569);

            //方向
            orientation = a.getInt(4, ORIENTATION_HORIZONTAL);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWeight);

        // Interval array is {on, off} with phase 0, so the line starts with a full dash.
        PathEffect effects = new DashPathEffect(new float[]{dashWidth, dashGap}, 0);
        mPaint.setPathEffect(effects);
    }

    //设置背景色
    public void setBgColor(int bgColor) {
        // Changes the color of the dashes themselves, then invalidates so the view redraws.
        mPaint.setColor(bgColor);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // Draws along the vertical center: a view 10px high draws its line at y = 5.
            float center = getHeight() * 0.5f;
            canvas.drawLine(0, center, getWidth(), center, mPaint);
        } else {
            float end = getWidth() * 0.5f;
            canvas.drawLine(end, 0, end, getHeight(), mPaint);
        }
    }

}
