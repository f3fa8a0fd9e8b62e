/*
 * One handler class serves both getKV and setKV. The set flag chooses which, and both reply with
 * the value now stored under the key.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.Bridge
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import org.json.JSONObject

/**
 * "setKV" {"key","value"} keeps a string for the pages (MMKV "JSB_KV"); "getKV" {"key"} answers it
 * as ApiResult<String> (null data when unset).
 */
class KVJSB(private val set: Boolean) : VSJSBBridgeHandler() {

    companion object {
        private const val GET_KV = "getKV"
        private const val SET_KV = "setKV"

        /**
         * Registers both names, each with its own instance differing only in the set flag.
         */
        fun registerHandler() {
            Bridge.registerHandler(GET_KV, KVJSB(false))
            Bridge.registerHandler(SET_KV, KVJSB(true))
        }
    }

    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {
        // Null params become an empty object, but a missing "key" still makes getString throw
        // JSONException.
        val json = JSONObject(params ?: "{}")
        val key = json.getString("key")
        val store = MMKV.mmkvWithID("JSB_KV")
        // A missing "value" stores an empty string, not null.
        if (set) store.putString(key, json.optString("value")).apply()
        val type = Types.newParameterizedType(ApiResult::class.java, String::class.java)
        // The read follows the write, so setKV echoes what it just stored, and getKV of an unset
        // key answers with data null.
        p.onCallBack(getBaseMoshi().adapter<ApiResult<String?>>(type).toJson(ApiResult.success(store.getString(key, null))))
    }
}
