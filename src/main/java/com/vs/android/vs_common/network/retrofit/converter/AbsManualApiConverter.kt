/*
 * Parses a decoded response into an ApiResult. The decoder yields a string, which is parsed as a
 * JSON object, and its code, message and data fields fill the result. Subclasses turn the data
 * text into T. Any failure along the way becomes an exception result instead of being thrown.
 */
package com.vs.android.vs_common.network.retrofit.converter

import com.vs.android.vs_common.network.CommonNetworkIOException
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.encrpty.IEncryptDecoder
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

abstract class AbsManualApiConverter<T>(
    val decoder: IEncryptDecoder
) : Converter<ResponseBody, ApiResult<T>> {

    override fun convert(value: ResponseBody): ApiResult<T> {
        return try {
            val responseString = decoder.decode(value)

            val jsonObj = JSONObject(responseString)

            val code = jsonObj.getInt("code")
            val message = jsonObj.getString("message")
            val data = jsonObj.getString("data")
            // The fourth argument is always 200 here, whatever code the JSON carries, and the
            // subclass receives the raw body along with the data text.
            ApiResult(code, message, null, 200, convert(value, data))
        } catch (e: Throwable) {
            ApiResult.exception(CommonNetworkIOException(e))
        }
    }

    abstract fun convert(value: ResponseBody, data: String): T

    /**
     * 返回接口解析器的名字
     */
    abstract fun responseConvert(): String

}
