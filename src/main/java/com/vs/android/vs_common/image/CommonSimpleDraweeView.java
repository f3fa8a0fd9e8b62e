/*
 * Fresco SimpleDraweeView subclass that passes the canvas to a RoundedViewHelper built from XML
 * attributes before the image draws, and wraps drawing failures with the view and its context for
 * diagnosis.
 */
package com.vs.android.vs_common.image;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vs.android.vs_common.utils.RoundedViewHelper;

public class CommonSimpleDraweeView extends SimpleDraweeView {

    private RoundedViewHelper mRoundedViewHelper;

    public CommonSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public CommonSimpleDraweeView(Context context) {
        super(context);
    }

    /**
     * Only this constructor creates the helper; views made through the other constructors keep it
     * null and draw as a plain SimpleDraweeView.
     */
    public CommonSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoundedViewHelper = RoundedViewHelper.onParseStyledAttributes(this, context, attrs);
    }

    public CommonSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawInner(canvas);
    }

    protected void onDrawInner(Canvas canvas) {
        try {
            if (mRoundedViewHelper != null) {
                mRoundedViewHelper.onDraw(canvas);
            }
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // The wrapper message carries the toString output of the view and its context, and the
            // original exception stays attached as the cause.
            throw new RuntimeException(this + "," + getContext(), e);
        }
    }


}
