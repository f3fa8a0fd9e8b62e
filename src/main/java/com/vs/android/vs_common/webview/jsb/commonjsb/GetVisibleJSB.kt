/*
 * Replies to the page with JSON for ApiResult.success wrapping the web view's current visibility,
 * read when the call arrives; params is ignored.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.squareup.moshi.Types
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler

class GetVisibleJSB : VSJSBBridgeHandler(){

    override fun handlerJSB(
            webview: IWebView,
            context: Activity,
            params: String?,
            p: CallBackFunction
    ) {
        val visible = webview.isVisible()
        val res = ApiResult.success(visible)
        // javaObjectType gives the boxed java.lang.Boolean, since a type argument of a
        // parameterized type must be a reference type.
        val type = Types.newParameterizedType(ApiResult::class.java, Boolean::class.javaObjectType)
        val adapter = getBaseMoshi().adapter<ApiResult<Boolean>>(type)
        val str = adapter.toJson(res)
        p.onCallBack(str)
    }

}
