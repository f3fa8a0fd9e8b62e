/*
 * Plugs into Retrofit as a call adapter. get accepts only return types of the form
 * Call<ApiResult<...>> and wraps each call in WrapperCall, which rewrites every outcome into a
 * successful Response that holds an ApiResult.
 */
package com.vs.android.vs_common.network.retrofit.calladapter

import com.vs.android.vs_common.network.CommonNetworkIOException
import com.vs.android.vs_common.network.retrofit.ApiResult
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * For calls answering an ApiResult: a failed connection or body becomes
 * ApiResult.exception(CommonNetworkIOException), and an HTTP error status an ApiResult with that
 * httpCode, so the caller always gets an ApiResult.
 */
class WrapperCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other factories. A raw Call with no type argument
        // is declined.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // For Call<ApiResult<User>> this is ApiResult<User>, which becomes the type the converter
        // parses.
        val body = getParameterUpperBound(0, returnType)
        if (getRawType(body) != ApiResult::class.java) return null
        return object : CallAdapter<ApiResult<Any?>, Call<ApiResult<Any?>>> {
            override fun responseType(): Type = body
            override fun adapt(call: Call<ApiResult<Any?>>): Call<ApiResult<Any?>> = WrapperCall(call)
        }
    }

    private class WrapperCall(private val delegate: Call<ApiResult<Any?>>) : Call<ApiResult<Any?>> {

        private fun wrap(response: Response<ApiResult<Any?>>): Response<ApiResult<Any?>> {
            val body = response.body()
            // A 2xx response with a body keeps its raw response and has its status copied into
            // httpCode.
            if (response.isSuccessful && body != null) return Response.success(body.apply { httpCode = response.code() }, response.raw())
            // Example: a 404, or a 204 with no body, becomes an exception result with the message
            // HTTP 404 or HTTP 204 and that httpCode.
            val result = ApiResult.exception<Any?>(CommonNetworkIOException("HTTP " + response.code()))
            result.httpCode = response.code()
            // Response.success without a raw response reports code 200, so the real status is kept
            // only in httpCode.
            return Response.success(result)
        }

        override fun enqueue(callback: Callback<ApiResult<Any?>>) {
            delegate.enqueue(object : Callback<ApiResult<Any?>> {
                override fun onResponse(call: Call<ApiResult<Any?>>, response: Response<ApiResult<Any?>>) {
                    // The wrapper is passed back rather than the delegate, so callers can clone or
                    // cancel through it.
                    callback.onResponse(this@WrapperCall, wrap(response))
                }

                override fun onFailure(call: Call<ApiResult<Any?>>, t: Throwable) {
                    // Failures are delivered through onResponse, so this wrapper never calls the
                    // caller's onFailure.
                    val e = t as? CommonNetworkIOException ?: CommonNetworkIOException(t)
                    callback.onResponse(this@WrapperCall, Response.success(ApiResult.exception(e)))
                }
            })
        }

        override fun execute(): Response<ApiResult<Any?>> = try {
            wrap(delegate.execute())
        } catch (e: IOException) {
            Response.success(ApiResult.exception(e as? CommonNetworkIOException ?: CommonNetworkIOException(e)))
        } catch (e: RuntimeException) {
            Response.success(ApiResult.exception(CommonNetworkIOException(e)))
        }

        /**
         * Cloning the delegate and wrapping it again keeps the clone's results converted as well.
         */
        override fun clone(): Call<ApiResult<Any?>> = WrapperCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
