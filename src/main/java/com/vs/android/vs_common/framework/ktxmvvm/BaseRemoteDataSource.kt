/*
 * Wraps suspend API calls that return ApiResult into DataSource values. A successful result's data
 * goes through an optional converter into DataSource.success. A failed ApiResult becomes
 * DataSource.error carrying its message, exception and code. Any throwable along the way becomes
 * DataSource.error with a HostApplication string: a network-check message for IOException, an
 * unknown-error message otherwise. The converter-less overload forwards to the converting one.
 */
package com.vs.android.vs_common.framework.ktxmvvm

import com.vs.android.vs_common.R
import com.vs.android.vs_common.common.HostApplication
import com.vs.android.vs_common.network.retrofit.ApiResult
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Remote DataSource base class
 */
open class BaseRemoteDataSource {

    /**
     * Multi intermediate Adapter
     * relay one: async execute
     * relay two: combine
     * relay three: transform
     */
    open suspend fun <T, A> getMultiRemoteDataSource(
        apiResultConvert: suspend (A) -> T = { it as T },
        map: suspend (List<Deferred<*>>) -> ApiResult<A>,
        vararg apiResults: suspend () -> ApiResult<*>
    ): DataSource<T> = withContext(Dispatchers.IO) {
        // A throw from any call, the combiner or the converter lands in the catch below.
        try {
            val apiResult = coroutineScope {
                // All calls start at once. Inside coroutineScope a failing call cancels its
                // siblings and rethrows, so map receives running or finished Deferreds and must
                // await them itself.
                val result = apiResults.map { api -> async { api() } }
                map(result)
            }
            if (apiResult.isSuccess) {
                Timber.d("Success ApiResult: $apiResult")
                DataSource.success(apiResultConvert(apiResult.data as A))
            } else {
                Timber.d("Fail ApiResult: $apiResult")
                // Unlike the single-call variant, the failed branch carries no data, and the code
                // is set after construction.
                DataSource.error(
                    apiResult.message,
                    null,
                    apiResult.exception
                ).apply {
                    code = apiResult.code
                }
            }
        } catch (e: Throwable) {
            Timber.d("getOrElse ApiResult: $e")
            e.printStackTrace()
            DataSource.error(
                HostApplication.getInstance().getString(
                    when (e) {
                        is IOException -> R.string.networkErrorPleaseCheck
                        else -> R.string.unknownErr
                    }
                ), null, e
            )
        }
    }

    /**
     * An intermediate Adapter
     * relay one: execute
     * relay two: transform
     */
    open suspend fun <T, A> getRemoteDataSource(
        apiResult: suspend () -> ApiResult<A>,
        apiResultConvert: suspend (A) -> T = { it as T }
    ): DataSource<T> {
        // Runs in the caller's context, with no switch to Dispatchers.IO as in the multi-call
        // variant.
        return try {
            val result = apiResult()
            if (result.isSuccess) {
                Timber.d("Success ApiResult: $result")
                DataSource.success(
                    apiResultConvert(result.data as A),
                    result.message,
                    result.code
                )
            } else {
                Timber.d("Fail ApiResult: $result")
                // Even a failed result has its data converted, so the converter must accept
                // whatever a failure carries, possibly null. If it throws, the catch replaces this
                // with the generic error.
                DataSource.error(
                    result.message,
                    apiResultConvert(result.data as A),
                    result.exception
                ).apply {
                    code = result.code
                }
            }
        } catch (e: Throwable) {
            Timber.d("getOrElse ApiResult: $e")
            e.printStackTrace()
            DataSource.error(
                HostApplication.getInstance().getString(
                    when (e) {
                        is IOException -> R.string.networkErrorPleaseCheck
                        else -> R.string.unknownErr
                    }
                ), null, e
            )
        }
    }

    /**
     * The simplest Adapter
     * relay one: execute
     */
    open suspend fun <T> getRemoteDataSource(
        apiResult: suspend () -> ApiResult<T>
    ): DataSource<T> {
        Timber.d("converter needless, start")
        // Explicit type arguments select the converting overload with its default converter
        return getRemoteDataSource<T, T>(apiResult)
    }

}
