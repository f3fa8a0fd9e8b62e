/*
 * A ProgressBar base class that adds the constructor's indeterminate flag to any indeterminate
 * setting from XML, then calls a hook for subclasses to read their own attributes. Static helpers
 * build square circular drawables of a fixed pixel size. Their stroke width is either scaled from
 * that size or given in dp.
 */
package com.vs.android.vs_common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 加载进度条基类
 */
public class BaseProgressBar extends ProgressBar {

    public BaseProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    public BaseProgressBar(Context context, AttributeSet attrs, boolean indeterminate) {
        super(context, attrs);

        final int[] startStyle = new int[]{android.R.attr.layout_width};
        TypedArray style = (context instanceof ContextThemeWrapper ? ((ContextThemeWrapper) context).getBaseContext()
                : context).obtainStyledAttributes(attrs, startStyle);
        style.recycle();

        // Turns indeterminate mode on if XML already enabled it or the caller asked for it; it
        // never turns it off.
        setIndeterminate(isIndeterminate() || indeterminate);
        // The hook runs last in the constructor, so a subclass can apply drawables here, but its
        // own fields are still uninitialized.
        onParseStyledAttributes(context, attrs);
    }

    protected void onParseStyledAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * 获取加载动画边框大小
     *
     * @param imageWidth 加载动画大小
     */
    public static int getDrawableBorderSize(int imageWidth) {
        final float resultDp;
        // The width is in pixels and is compared against dp thresholds converted to pixels:
        // WRAP_CONTENT or above 20dp gives a 4dp border, above 12 up to 20dp gives 2dp, and
        // anything smaller gives 1dp; a 16dp width gets 2dp.
        if (imageWidth == ViewGroup.LayoutParams.WRAP_CONTENT || imageWidth > SizeUtils.dp2px(20)) {
            resultDp = 4;
        } else if (imageWidth > SizeUtils.dp2px(12)) {
            resultDp = 2;
        } else {
            resultDp = 1;
        }

        return SizeUtils.dp2px(resultDp);
    }

    /**
     * 获取固定大小加载动画,且边框大小会随着大小进行自适应调整
     *
     * @param colorInt 颜色
     * @param size     动画大小
     */
    public static FixedProgressDrawable getFixedProgressDrawable(@ColorInt int colorInt, int size) {
        return new FixedProgressDrawable(colorInt, size, getDrawableBorderSize(size));
    }

    /**
     * 获取自定义边框大小的固定大小加载动画
     *
     * @param colorInt    颜色
     * @param size        动画大小
     * @param strokeWidth 动画边框大小(dp)
     */
    public static FixedProgressDrawable getFixedProgressDrawable(@ColorInt int colorInt, int size, float strokeWidth) {
        // Only the stroke is converted from dp; size is used as given, in pixels.
        return new FixedProgressDrawable(colorInt, size, SizeUtils.dp2px(strokeWidth));
    }

    /**
     * 获取默认背景色
     */
    public static int getProgressBarBackgroundColor() {
        return 0x19FFFFFF;
    }

    /**
     * 用于CircularProgressDrawable，可以设置固定大小
     */
    public static class FixedProgressDrawable extends CircularProgressDrawable {
        /**
         * Pixel size reported as both intrinsic width and height, so the drawable is measured as a
         * square of this size whatever its stroke.
         */
        private int size;

        public FixedProgressDrawable(@ColorInt int color, int size, float stroke) {
            super(color, stroke);
            this.size = size;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }
    }
}
