/*
 * A SwipeRefreshLayout that can be refreshed from code, and that hands a drag to the refresh
 * gesture only when no nested scrolling view claims it. After inflation and after each child is
 * added, it scans the whole view tree and asks OnScrollingInterceptorFactory for interceptors.
 * onInterceptTouchEvent then polls those interceptors with the drag offset measured since
 * ACTION_DOWN. startRefresh can first scroll a registered list to its top, then shows the spinner
 * and fires the stored listener itself.
 */
package com.vs.android.vs_common.ui.swipelayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vs.android.vs_common.common.HostApplication
import com.vs.android.vs_common.ui.swipelayout.interceptor.OnScrollingInterceptor
import com.vs.android.vs_common.ui.swipelayout.interceptor.OnScrollingInterceptorFactory

import java.util.LinkedHashSet

import kotlin.math.abs

class CommonSwipeRefreshLayout : SwipeRefreshLayout, ISwipeRefresher {

    private var listener: SwipeRefreshLayout.OnRefreshListener? = null
    /**
     * When true, every touch is intercepted while a refresh runs, so children receive no events
     * until it stops.
     */
    var disableTouchWhileRefreshing = false
    private var mScrollToTopList: ScrollToTopList? = null
    private var mLastX = 0f
    private var mLastY = 0f
    /**
     * Interceptors for nested views found in this layout's tree; any one that returns true blocks
     * the pull for that move.
     */
    private val mIntercepters: MutableSet<OnScrollingInterceptor<out View>> = LinkedHashSet<OnScrollingInterceptor<out View>>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setColorSchemeColors(HostApplication.getInstance().getThemeColor())
    }

    override fun startRefresh() {
        if (isRefreshing()) {
            // Returning early keeps a repeated call from firing the listener again during a
            // refresh.
            return
        }

        if (mScrollToTopList != null) {
            mScrollToTopList!!.scrollToTopOnReselect()
        }
        setRefreshing(true)
        // setRefreshing(true) does not notify the listener, so the listener is invoked here
        // directly.
        listener?.onRefresh()
    }

    override fun stopRefresh() {
        setRefreshing(false)
    }

    override fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        super.setOnRefreshListener(listener)
        // A copy is kept so startRefresh can call the same listener.
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isRefreshing() && disableTouchWhileRefreshing) {
            return true
        }
        // 只有滑动超过阈值且没有子View拦截时才交给下拉刷新处理
        var shouldIntercept = false
        if (ev.actionMasked != MotionEvent.ACTION_DOWN) {
            if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                val dx: Float = ev.rawX - mLastX
                val dy: Float = ev.rawY - mLastY
                // Example: DOWN at rawY 400 and MOVE at rawY 430 give dy 30; with a slop of 16 the
                // move counts, and the pull is allowed only if no interceptor returns true.
                if (abs(dy) > ViewConfiguration.getTouchSlop()) {
                    shouldIntercept = mIntercepters.firstOrNull { it.intercept(dx, dy) } == null
                }
            }
        }
        // Raw coordinates are stored only on DOWN, so dx and dy are totals from DOWN, not
        // per-event deltas.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            mLastX = ev.rawX
            mLastY = ev.rawY
        }
        // super runs first, so its gesture state stays updated even when the veto applies; on
        // DOWN, or below the slop, shouldIntercept is false and nothing is intercepted.
        return super.onInterceptTouchEvent(ev) && shouldIntercept
    }
    override fun setScrollToTopAble(scrollToTopList: ScrollToTopList?) {
        this.mScrollToTopList = scrollToTopList;
    }
    protected override fun onFinishInflate() {
        super.onFinishInflate()
        findAllInterceptors(this, OnScrollingInterceptorFactory())
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // The rescan starts from this layout rather than from child, so WebViews nested at any
        // depth are found.
        findAllInterceptors(this, OnScrollingInterceptorFactory())
    }

    private fun findAllInterceptors(view: View, factory: OnScrollingInterceptorFactory) {
        val interceptor = factory.createInterceptor(view)
        if (interceptor != null) {
            mIntercepters.add(interceptor)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findAllInterceptors(view.getChildAt(i), factory)
            }
        }
    }

    companion object{
        /**
         * Default progress target of the refresh circle.
         */
         const val DEFAULT_CIRCLE_TARGET = 64f

    }
}
