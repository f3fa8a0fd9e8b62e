/*
 * Decodes the body and wraps the whole parsed JSON object as the data of an ApiResult, with code
 * and message copied from its top-level fields.
 */
package com.vs.android.vs_common.network.retrofit.converter

import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.encrpty.IEncryptDecoder
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class JsonObjectConverter(
    private val decoder: IEncryptDecoder
) : Converter<ResponseBody, ApiResult<JSONObject>> {
    override fun convert(value: ResponseBody): ApiResult<JSONObject> {
        val jsonString = decoder.decode(value)
        val jsonObj = JSONObject(jsonString)
        // optInt and optString give 0 and an empty string for absent fields, so only a body that
        // is not a JSON object makes this throw.
        return ApiResult(
            jsonObj.optInt("code"),
            jsonObj.optString("message"),
            data = jsonObj
        )
    }
}
