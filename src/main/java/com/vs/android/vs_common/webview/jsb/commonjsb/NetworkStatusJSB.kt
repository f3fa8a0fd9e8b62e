/*
 * Reports the device's connection kind to the page as JSON for ApiResult.success wrapping an Int
 * code. getNetworkStatus can also be called directly from other code.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import com.blankj.utilcode.util.NetworkUtils
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.squareup.moshi.Types
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import timber.log.Timber

class NetworkStatusJSB : VSJSBBridgeHandler() {

    companion object {
        fun getNetworkStatus(): Int {
            // Order matters: Wi-Fi wins over mobile data, and 0 needs neither of them and no
            // connection; -1 therefore means connected through something else.
            return when {
                NetworkUtils.isWifiConnected() -> 2 //wifi
                NetworkUtils.isMobileData() -> 1 //移动
                !NetworkUtils.isConnected() -> 0 //无网络
                else -> -1 //有网络可能其他
            }
        }
    }

    override fun handlerJSB(
            webview: IWebView,
            context: Activity,
            params: String?,
            p: CallBackFunction
    ) {
        // The result is logged before it is handed to the callback.
        val jsonValue: ApiResult<Int> = ApiResult.success(getNetworkStatus())
        val type = Types.newParameterizedType(ApiResult::class.java, Int::class.javaObjectType)
        val adapter = getBaseMoshi().adapter<ApiResult<Int>>(type)
        val finalStr = adapter.toJson(jsonValue)
        Timber.d(finalStr)
        p.onCallBack(finalStr)
    }
}
