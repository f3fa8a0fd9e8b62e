/*
 * Answers a web page asking whether an app is installed. It reads packageName from the JSON
 * params, checks it with AppUtils, and replies through the callback with a Moshi-serialised
 * ApiResult that wraps 1 or 0.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.squareup.moshi.Types
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import org.json.JSONObject
import timber.log.Timber

/**
 * 判断App是否安装
 */
class APPInstallStatusJSB : VSJSBBridgeHandler() {
    override fun handlerJSB(
        webview: IWebView,
        context: Activity,
        params: String?,
        p: CallBackFunction
    ) {
        val it_packageName = "packageName"
        // If packageName is missing, getString throws JSONException before any reply is sent.
        val jsonObject = JSONObject(params)
        val packageName = jsonObject.getString(it_packageName)
        val isAppInstalled = AppUtils.isAppInstalled(packageName)
        // The answer is an integer: installed gives 1, not installed gives 0.
        val result = if (isAppInstalled) 1 else 0
        val apiResult = ApiResult.success(result)
        // Int::class.javaObjectType yields java.lang.Integer, because a generic type argument must
        // be a boxed type.
        val adapterListInfo = getBaseMoshi()
            .adapter<ApiResult<Int>>(
                Types.newParameterizedType(
                    ApiResult::class.java,
                    Int::class.javaObjectType
                )
            )

        val resultJson: String = adapterListInfo.toJson(apiResult)
        Timber.d(resultJson)
        p.onCallBack(resultJson)
    }
}
