/*
 * Claims router requests whose URI scheme is http or https and reports each one to the callback as
 * a success; nothing is opened or loaded here.
 */
package com.vs.tibet.selfdrivingtour.webview

import android.net.Uri
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

class HttpRouterHandler : UriHandler() {
  override fun shouldHandle(request: UriRequest): Boolean {
    // A URI with no scheme gives null, which matches neither string, so such a request is left to
    // other handlers.
    return "http" == request.uri.scheme || "https" == request.uri.scheme
  }

  override fun handleInternal(request: UriRequest, callback: UriCallback) {
    val uri = request.uri
    val scheme = uri.scheme
    callback.onComplete(UriResult.CODE_SUCCESS)
  }
}
