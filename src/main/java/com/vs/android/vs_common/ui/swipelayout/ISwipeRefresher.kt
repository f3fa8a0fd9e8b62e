/*
 * Contract for a pull-to-refresh container that code can drive; SwipeRefreshLayout already
 * supplies matching isRefreshing and setOnRefreshListener methods.
 */
package com.vs.android.vs_common.ui.swipelayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface ISwipeRefresher {
    /**
     * 主动开始刷新
     */
    fun startRefresh()


    /**
     * 停止刷新
     */
    fun stopRefresh()

    /**
     *  刷新监听器
     */
    fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?)

    /**
     * 返回是否正在刷新
     * @return 是否正在刷新
     */
    fun isRefreshing(): Boolean

    /**
     *  设置开始刷新前回到顶部的列表
     */
    fun setScrollToTopAble(scrollToTopList: ScrollToTopList?)
}
