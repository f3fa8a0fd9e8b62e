/*
 * Answers the bridge call "getUser" by wrapping LoginSession's current user in ApiResult.success,
 * serialising it with the base Moshi, logging the JSON and passing it to the callback. Until
 * registerHandler runs, the bridge has no handler under that name.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.Bridge
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.squareup.moshi.Types
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.android.vs_common.account.login.viewmodel.LoginUserVO
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import timber.log.Timber

class GetUserJSB : VSJSBBridgeHandler() {

    companion object {
        private const val GET_USER = "getUser"

        fun registerHandler(){
            Bridge.registerHandler(GET_USER, GetUserJSB())
        }

    }

    /**
     * params is ignored; the reply depends only on the session state when the call arrives.
     */
    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {
        val jsonValue: ApiResult<LoginUserVO> = ApiResult.success(LoginSession.getCurrentUser())
        // The parameterized type lets Moshi resolve an adapter for ApiResult<LoginUserVO>, which
        // ApiResult::class.java alone, with its erased type argument, cannot describe.
        val type = Types.newParameterizedType(ApiResult::class.java, LoginUserVO::class.java)
        val adapter = getBaseMoshi().adapter<ApiResult<LoginUserVO>>(type)
        val finalStr = adapter.toJson(jsonValue)
        Timber.d(finalStr)
        p.onCallBack(finalStr)
    }
}
