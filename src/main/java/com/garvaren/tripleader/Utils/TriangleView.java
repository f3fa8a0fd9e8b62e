/*
 * Draws a filled triangle spanning the view's bounds. Its colour and direction are read once from
 * XML attributes. onDraw rebuilds one reused Path on every draw from the current size, so the
 * shape follows any resize.
 */
package com.garvaren.tripleader.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.garvaren.tripleader.R;

//实心三角形，trv_direction为尖角朝向：0上 1下 2左 3右
public class TriangleView extends View {

    /**
     * These values match the integers of the trv_direction attribute read in the constructor.
     */
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int direction;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        // Defaults are white and TOP; the finally block recycles the TypedArray even if reading
        // fails.
        try {
            mPaint.setColor(a.getColor(R.styleable.TriangleView_trv_color, Color.WHITE));
            direction = a.getInt(R.styleable.TriangleView_trv_direction, TOP);
        } finally {
            a.recycle();
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The Path is reused across draws, so it is reset before new points are added.
        mPath.reset();
        // The base runs along one edge and the tip sits at the middle of the opposite edge, e.g. a
        // 20x10 BOTTOM view gets (0,0), (20,0) and (10,10).
        if (direction == BOTTOM) {
            mPath.moveTo(0, 0);
            mPath.lineTo(w, 0);
            mPath.lineTo(w / 2, h);
        } else if (direction == LEFT) {
            mPath.moveTo(w, 0);
            mPath.lineTo(w, h);
            mPath.lineTo(0, h / 2);
        } else if (direction == RIGHT) {
            mPath.moveTo(0, 0);
            mPath.lineTo(0, h);
            mPath.lineTo(w, h / 2);
        } else {
            mPath.moveTo(0, h);
            mPath.lineTo(w, h);
            mPath.lineTo(w / 2, 0);
        }
        // close joins the tip back to the starting point, completing the third side.
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
