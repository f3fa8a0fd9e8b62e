// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by the registry: the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts one content view. Pull-to-refresh is SwipeRefreshLayout's gesture; dragging up while the
 * scrollable view under the finger is at its end loads more. Listener calls are posted on the main thread.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore, manualLoadMore, loading, loadTriggered;
    private float downY;
    private View touchTarget;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(() -> {
            if (listener != null) listener.onRefresh(this);
        });
        // a pull refreshes only when the scrollable view under the finger is at its top
        setOnChildScrollUpCallback((parent, child) -> touchTarget != null && touchTarget.canScrollVertically(-1));
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** colors[0] is the header background, colors[1] (if given) the spinner colour. */
    @Override
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        if (colors.length > 0) setProgressBackgroundColorSchemeColor(colors[0]);
        if (colors.length > 1) setColorSchemeColors(colors[1]);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!isEnabled() || isRefreshing() || loading) return false;
        setRefreshing(true);
        post(() -> {
            if (listener != null && isRefreshing()) listener.onRefresh(this);
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || loading || isRefreshing()) return false;
        loading = true;
        post(() -> {
            if (listener != null && loading) listener.onLoadMore(this);
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // Only the flag is cleared, because this stub has no footer view. SmartRefreshLayout shows
        // a footer while it loads more and hides it when the load finishes.
        loading = false;
        return this;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                loadTriggered = false;
                touchTarget = scrollableAt(getChildAt(getChildCount() - 1), ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!loadTriggered && touchTarget != null && downY - ev.getY() > touchSlop
                        && !touchTarget.canScrollVertically(1)) {
                    loadTriggered = autoLoadMore();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The deepest vertically scrollable view under (x, y) inside the content, else the content itself. */
    private static View scrollableAt(View view, float x, float y) {
        if (view == null) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x - view.getLeft() + view.getScrollX(), cy = y - view.getTop() + view.getScrollY();
                if (child.getVisibility() == VISIBLE && cx >= child.getLeft() && cx < child.getRight()
                        && cy >= child.getTop() && cy < child.getBottom()) {
                    View found = scrollableAt(child, cx, cy);
                    if (found != child || child.canScrollVertically(1) || child.canScrollVertically(-1)) return found;
                }
            }
        }
        return view;
    }
}
