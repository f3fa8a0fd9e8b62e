/*
 * Lets a web page leave its limited mode. If showPrivacy is true it shows the privacy dialog,
 * otherwise it goes to the start page. Either way it replies with a success ApiResult that wraps
 * "200".
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.squareup.moshi.Types
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import com.vs.tibet.selfdrivingtour.splash.LauncherActivityUIHelper
import org.json.JSONObject

class EnterCompleteModeJSB : VSJSBBridgeHandler() {
    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {
        // optBoolean gives false when the key is missing, so an absent flag leads to the start
        // page.
        val showPrivacy = JSONObject(params).optBoolean("showPrivacy")
        if (showPrivacy) {
            LauncherActivityUIHelper(context).showPrivacyDialogFromJSB()
        } else LauncherActivityUIHelper(context).goStartPage()

        // The reply is sent right after dispatching, without waiting for the dialog or the page
        // change.
        val apiResult = ApiResult.success("200")
        val adapterListInfo = getBaseMoshi().adapter<ApiResult<String>>(Types.newParameterizedType(ApiResult::class.java, String::class.java))

        p.onCallBack(adapterListInfo.toJson(apiResult))
    }
}
