/*
 * Reports the user's login state to the page: the state becomes an integer code, is wrapped in a
 * successful ApiResult and serialized with the shared Moshi instance into the JSON passed to the
 * callback.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.squareup.moshi.Types
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler

/**
 * @Description  检查用户登录状态JSB
 */
class LoginStatusJSBHandler: VSJSBBridgeHandler() {

    /**
     * JSB的调用方法
     *
     * @param params 携带的参数
     * @param p 回调方法
     */
    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {
        // Checks run in order, so a completed login yields 2 even if the visitor check would also
        // pass; a visitor login gives 1, anything else 0.
        val status = when {
            LoginSession.isCompleteLoginProgress() -> 2
            LoginSession.isVisitorLogined() -> 1
            else -> 0
        }
        val apiResult = ApiResult.success(status)
        // javaObjectType gives the boxed Integer class, which the generic type argument requires.
        val type = Types.newParameterizedType(ApiResult::class.java, Int::class.javaObjectType)
        val adapter = getBaseMoshi().adapter<ApiResult<Int>>(type)
        p.onCallBack(adapter.toJson(apiResult))
    }

}
