/*
 * Maps a view to its scrolling interceptor: a WebView gets an OnWebViewInterceptor, and any other
 * view gets null and is skipped.
 */
package com.vs.android.vs_common.ui.swipelayout.interceptor

import android.view.View
import android.webkit.WebView

class OnScrollingInterceptorFactory {
    fun createInterceptor(view: View): OnScrollingInterceptor<out View>? {
        if (view is WebView) {
            return OnWebViewInterceptor(view)
        }
        return null
    }
}
