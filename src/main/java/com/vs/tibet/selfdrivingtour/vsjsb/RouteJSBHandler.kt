/*
 * Handles a web page's bridge call that opens an app page by URI. It can first pop a given number
 * of activities, then it answers the page with an encoded success result.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.app.Activity
import com.sankuai.waimai.router.service.ServiceLoader
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.squareup.moshi.Types
import com.vs.android.vs_common.common.appground.IAppGroundManager
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import com.vs.tibet.selfdrivingtour.router.goPage
import org.json.JSONObject

class RouteJSBHandler : VSJSBBridgeHandler() {
    override fun handlerJSB(
        webview: IWebView,
        context: Activity,
        params: String?,
        p: CallBackFunction
    ) {
        val json = JSONObject(params)
        val uri = json.getString("uri")
        // When "pop" is missing it defaults to 0, so nothing is closed; only a positive count
        // reaches popActivity.
        val pop = json.optInt("pop",0)

        //关闭多少个页面
        if (pop > 0) {
            ServiceLoader.load(IAppGroundManager::class.java)
                .get("IAppGroundManager").popActivity(pop)
        }

        context.goPage(uri)

        val result = ApiResult.success("200")
        // Building the ApiResult<String> type lets the shared Moshi pick an adapter for the
        // generic result before it becomes the callback's JSON string.
        val type = Types.newParameterizedType(ApiResult::class.java, String::class.java)
        val adapter = getBaseMoshi().adapter<ApiResult<*>>(type)
        p.onCallBack(adapter.toJson(result))
    }
}
