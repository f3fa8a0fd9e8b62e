/*
 * setViewPagerWithIndicator subscribes to the pager and keeps the page index and scroll fraction
 * in selected and offset. dispatchDraw reads them after the children are drawn to place the
 * triangle. Selection also recolours the titles through setPageTitleHighColor. setPageTitle and
 * the pager binding can come in either order, because both re-apply the highlight for selected.
 * Pager events go on to the single AddPageChangeListener, which is read on each event, so it may
 * be set before or after binding.
 */
package com.garvaren.tripleader.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.garvaren.tripleader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip for a ViewPager: one TextView per title, the selected title highlighted and a filled
 * triangle drawn under it. visible_tab_num titles share the width.
 */
public class ViewPagerTriangleIndicator extends LinearLayout {

    //页面切换回调，转发ViewPager的事件
    public interface AddPageChangeListener {
        /**
         * Each method gets the same arguments the pager passed, after selected and offset have
         * been stored and a redraw has been requested.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * The fill colour is set once to white in the constructor, and every triangle uses it.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset before each triangle is built, so no earlier shape carries
     * over.
     */
    private final Path mPath = new Path();
    private final List<TextView> titleViews = new ArrayList<>();
    private final int triangleWidth;
    private final int triangleHeight;
    private int visibleTabNum;
    private ViewPager mViewPager;
    private AddPageChangeListener mListener;
    //三角形：1显示 0隐藏
    private int sjHidden = 1;
    //标题是否可点击切换
    private boolean clickableBool = true;
    /**
     * Index of the page the triangle sits under. It is written by the pager callbacks and also
     * drives which title is highlighted; an index with no title hides the triangle.
     */
    private int selected;
    /**
     * Fraction from 0 to 1 of the scroll from selected toward selected + 1; it shifts the triangle
     * by that share of the tab width.
     */
    private float offset;

    public ViewPagerTriangleIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerTriangleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerTriangleIndicator);
        try {
            visibleTabNum = a.getInt(R.styleable.ViewPagerTriangleIndicator_visible_tab_num, 4);
        } finally {
            a.recycle();
        }
        setOrientation(HORIZONTAL);
        // Clamped to at least 1 so a zero or negative count still gives a weight sum. With the
        // default 4 on a 1080 px strip, each of four titles gets 270 px.
        setWeightSum(Math.max(1, visibleTabNum));
        setWillNotDraw(false);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        float density = getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel: at density 3 the triangle is 48 px wide and 24 px tall.
        triangleWidth = (int) (16 * density + 0.5f);
        triangleHeight = (int) (8 * density + 0.5f);
    }

    //设置标题
    public void setPageTitle(List<String> titles) {
        // Child views and the list are cleared together, so titleViews indices match child order
        // and each click index.
        removeAllViews();
        titleViews.clear();
        for (int i = 0; i < titles.size(); i++) {
            // Captured per title so each click selects its own page. The click does nothing while
            // clicks are turned off or before a pager is bound.
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickableBool && mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titleViews.add(tv);
        }
        // Re-applies the highlight for the current page, so titles set after binding still show
        // it.
        setPageTitleHighColor(selected);
    }

    /**
     * Only the value 1 shows the triangle; any other value hides it. The change shows on the next
     * draw, which updateViewM can request.
     */
    public void setSJ_hidden(int hidden) {
        sjHidden = hidden;
    }

    /**
     * Holds one listener; a second call replaces the first, and null stops forwarding.
     */
    public void addPageChangeListener(AddPageChangeListener listener) {
        mListener = listener;
    }

    //绑定ViewPager：滑动时移动三角形，选中时高亮标题
    public void setViewPagerWithIndicator(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the left of the two visible pages and positionOffset
                // runs toward the next one. For example, position 1 with offset 0.5 puts the
                // triangle half a tab right of title 1's centre.
                selected = position;
                offset = positionOffset;
                invalidate();
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selected = position;
                // Offset is zeroed so the triangle sits at the centre of the new title until the
                // next scroll callback.
                offset = 0;
                setPageTitleHighColor(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Starts from the pager's current page so the highlight is right before any event arrives.
        selected = viewPager.getCurrentItem();
        setPageTitleHighColor(selected);
    }

    //重绘（三角形显示状态改变后调用）
    public void updateViewM() {
        invalidate();
    }

    /**
     * Only affects title clicks; swiping the pager still changes pages.
     */
    public void setClickable_bool(boolean clickable) {
        clickableBool = clickable;
    }

    //所有标题设为未选中颜色
    public void setInitPageTitlesColor_no() {
        int normal = ContextCompat.getColor(getContext(), R.color.item_text_color_noselect);
        for (TextView tv : titleViews) {
            tv.setTextColor(normal);
        }
    }

    //高亮第index个标题
    public void setPageTitleHighColor(int index) {
        setInitPageTitlesColor_no();
        // An out-of-range index, as before titles exist, leaves every title in the normal colour.
        if (index >= 0 && index < titleViews.size()) {
            titleViews.get(index).setTextColor(ContextCompat.getColor(getContext(), R.color.item_text_color_select));
        }
        // Also redraws so the triangle follows the new selection.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the triangle lies over the titles.
        super.dispatchDraw(canvas);
        // Returns when the triangle is hidden or selected has no title, for example when the pager
        // has more pages than titles.
        if (sjHidden != 1 || selected < 0 || selected >= titleViews.size()) {
            return;
        }
        View tab = titleViews.get(selected);
        // Centre of the selected title plus offset tab widths. With left 270, width 270 and offset
        // 0.5, x = 270 + 135 + 135 = 540, the boundary between titles 1 and 2.
        float x = tab.getLeft() + tab.getWidth() / 2f + offset * tab.getWidth();
        float bottom = getHeight();
        mPath.reset();
        // Base on the bottom edge and apex triangleHeight above it, so the triangle points up into
        // the title.
        mPath.moveTo(x - triangleWidth / 2f, bottom);
        mPath.lineTo(x + triangleWidth / 2f, bottom);
        mPath.lineTo(x, bottom - triangleHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
