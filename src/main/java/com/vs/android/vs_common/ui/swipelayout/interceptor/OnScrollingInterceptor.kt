/*
 * Base for per-view vetoes of pull-to-refresh: a true result from intercept keeps the gesture with
 * the wrapped view.
 */
package com.vs.android.vs_common.ui.swipelayout.interceptor

import android.view.View

/**
 * 处理嵌套下刷新逻辑的拦截，用户决定是否交给下拉刷新库刷新
 * @param <ContentView> 被检测滚动的View，例如WebView
 */
abstract class OnScrollingInterceptor<ContentView : View>(val view: ContentView) {

    abstract fun intercept(dx: Float, dy: Float): Boolean
}
