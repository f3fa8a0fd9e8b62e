/*
 * Passes every router request on to the next step without checking or changing it.
 */
package com.vs.tibet.selfdrivingtour.webview

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest

class VSWebViewInterceptor : UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        callback.onNext()
    }
}
