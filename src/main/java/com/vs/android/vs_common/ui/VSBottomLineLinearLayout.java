/*
 * A LinearLayout that draws a thin light-gray line along its bottom edge. setTopDividerLineHeight
 * sets the line's thickness and the layout's top padding together.
 */
package com.vs.android.vs_common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 有底部分割线的LinearLayout
 */
public class VSBottomLineLinearLayout extends LinearLayout {

    private Paint mLinePaint = new Paint();
    private int mLineHeight = 2;

    public VSBottomLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(getLineColor());
        mLineHeight = 2;
        mLinePaint.setStrokeWidth(mLineHeight);
        setTopDividerLineHeight(mLineHeight);
    }

    public void setTopDividerLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
        mLinePaint.setStrokeWidth(mLineHeight);
        // ViewGroups skip onDraw by default; clearing that flag is needed for the line to appear,
        // and a height of 0 turns drawing off again.
        setWillNotDraw(mLineHeight == 0);
        invalidate();
        // The top padding becomes the line height, replacing any top padding set in XML.
        setPadding(getPaddingLeft(), mLineHeight, getPaddingRight(), getPaddingBottom());
    }

    public int getLineColor() {
        return Color.parseColor("#E4E4E4");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered half its width above the bottom, so a 2px line fills the last two
        // pixel rows.
        canvas.drawLine(0,
                getHeight() - mLineHeight / 2,
                getWidth(),
                getHeight() - mLineHeight / 2,
                mLinePaint);
    }

}
