/*
 * Decides, for each drag, whether a WebView still has room to scroll and should keep the gesture
 * instead of the refresh layout.
 */
package com.vs.android.vs_common.ui.swipelayout.interceptor

import android.view.ViewConfiguration
import android.webkit.WebView

/**
 * WebView未滚动到边界时返回true，不让下拉刷新拦截
 */
class OnWebViewInterceptor(view: WebView) :
    OnScrollingInterceptor<WebView>(view) {

    override fun intercept(dx: Float, dy: Float): Boolean {
        // dy is the finger's total offset since DOWN; a negative value means the finger moved up,
        // which scrolls the content down.
        val scrollDown = dy < 0
        if (!scrollDown) {
            if (view is VSBridgeWebView) {
                if (view.isTop()) {
                    return false
                } else {
                    return true
                }
            } else {
                if (view.scrollY <= ViewConfiguration.getTouchSlop()) {
                    return false
                } else {
                    return true
                }
            }
        }
        // Finger moving up: the gesture is kept while the scaled content reaches below the visible
        // bottom, e.g. 2000 × 1.0 > 800 + 1000.
        return !scrollDown || view.contentHeight * view.scale > view.height + view.scrollY
    }
}
