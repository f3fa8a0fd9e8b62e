/*
 * Wraps the outcome of one network call: a body code, a message, the HTTP status, optional typed
 * data and an optional CommonNetworkIOException. The companion factories build the success case,
 * the failure case and a retyped copy.
 */
package com.vs.android.vs_common.network.retrofit

import com.squareup.moshi.JsonClass
import com.vs.android.vs_common.network.CommonNetworkIOException

@JsonClass(generateAdapter = true)
open class ApiResult<Data>(
    var code: Int = 200,
    var message: String? = null,
    var exception: CommonNetworkIOException? = null,
    var httpCode: Int = 200,
    var data: Data? = null
) {
    /**
     * Success needs no exception and a code in 200..299, so a code of 200 with an exception set
     * still counts as a failure.
     */
    val isSuccess: Boolean
        get() {
            return exception == null && code in 200..299
        }

    override fun toString(): String {
        return "ApiResult(code=$code, message=$message, exception=$exception, httpCode=$httpCode, data=$data)"
    }

    companion object {
        fun <Data> success(
            data: Data,
            message: String = "success"
        ): ApiResult<Data> {
            return ApiResult(
                message = message,
                data = data
            )
        }

        fun <Data> exception(
            exception: CommonNetworkIOException
        ): ApiResult<Data> {
            // Code 0 is outside 200..299, so these results never succeed, and httpCode keeps its
            // default of 200.
            return ApiResult(
                code = 0,
                message = exception.message,
                exception = exception
            )
        }

        /**
         * Copies every field except data, which stays null, so a failed result can be passed on
         * under another Data type.
         */
        fun <Data> wrap(
            ret: ApiResult<*>
        ): ApiResult<Data> {
            return ApiResult(
                code = ret.code,
                message = ret.message,
                exception = ret.exception,
                httpCode = ret.httpCode
            )
        }
    }
}
