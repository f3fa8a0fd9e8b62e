/*
 * Pull-to-refresh layout that can also be started from code. startRefresh scrolls an attached list
 * to the top, shows the spinner and calls the refresh listener, and stopRefresh hides the spinner.
 * The listener passed to setOnRefreshListener is also kept here so that startRefresh can call it
 * directly. An optional SwipeListener is told after each layout pass, so callers can follow the
 * circle through the getters for the circle, its drawable and its offset.
 */
package com.vs.android.vs_common.ui.swipelayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vs.android.vs_common.common.HostApplication;

/**
 * 支持回调后停留的下拉刷新.
 */
public class VSSwipeToRefresh extends VSBaseSwipeRefreshLayout implements ISwipeRefresher {
    /**
     * Optional; when it is set, startRefresh scrolls it to the top before showing the spinner.
     */
    private ScrollToTopList mScrollToTopList;
    private SwipeRefreshLayout.OnRefreshListener mListener;
    private SwipeListener mSwipeListener;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mSwipeListener != null) {
            mSwipeListener.onCircleMove();
        }
    }

    @Override
    public void setScrollToTopAble(ScrollToTopList scrollToTopList) {
        this.mScrollToTopList = scrollToTopList;
    }

    /**
     * VSSwipeToRefresh.
     *
     * @param context 上下文
     * @param attrs   参数
     */
    public VSSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        int themeColor = HostApplication.getInstance().getThemeColor();
        setColorSchemeColors(themeColor);
    }

    /**
     * 设置刷新.
     */
    @Override
    public void startRefresh() {
        // This guard stops a second call made during a refresh from scrolling again or firing the
        // listener twice.
        if (isRefreshing()) return;
        if (mScrollToTopList != null) {
            mScrollToTopList.scrollToTopOnReselect();
        }
        // The spinner is shown before the listener runs, so a listener that finishes at once and
        // calls stopRefresh leaves it hidden.
        setRefreshing(true);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * 停止刷新.
     */
    @Override
    public void stopRefresh() {
        setRefreshing(false);
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.mSwipeListener = swipeListener;
    }

    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        this.mListener = listener;
    }

    public BaseSwipeCircleImageView getCircle() {
        return mCircleView;
    }

    public CircularProgressDrawable getProgressDrawable() {
        return mProgress;
    }

    public int getCircleOffset() {
        return mCurrentTargetOffsetTop;
    }


    public interface SwipeListener {
        void onCircleMove();
    }
}
