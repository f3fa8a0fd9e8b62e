/*
 * Bridge handler that answers a page with the current device data, wrapped in a successful
 * ApiResult and sent as JSON.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.squareup.moshi.Types
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler

/** "getDevice": answers ApiResult<DeviceRespData>. */
class DeviceJSB : VSJSBBridgeHandler() {
    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {
        // The parameterized type is built by hand because ApiResult's type argument is erased at
        // runtime, and Moshi needs it to pick the data's adapter.
        val type = Types.newParameterizedType(ApiResult::class.java, DeviceRespData::class.java)
        p.onCallBack(getBaseMoshi().adapter<ApiResult<DeviceRespData>>(type)
            .toJson(ApiResult.success(DeviceRespData.getDeviceData(context))))
    }
}
