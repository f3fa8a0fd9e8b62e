/*
 * Turns suspend API calls that return ApiResult into DataSource values, passing each payload
 * through an optional converter. The single-call path runs the call, branches on isSuccess and
 * converts the data in both branches, keeping message and code. The multi-call path starts every
 * call at once on the IO dispatcher, gives the pending results to a caller-supplied combiner, then
 * converts. Any thrown Throwable, converter errors included, becomes an error DataSource whose
 * text, read from HostApplication string resources, depends on whether it is a
 * CommonNetworkIOException.
 */
package com.vs.android.vs_common.network.retrofit.datasource

import com.vs.android.vs_common.R
import com.vs.android.vs_common.common.HostApplication
import com.vs.android.vs_common.framework.ktxmvvm.DataSource
import com.vs.android.vs_common.network.CommonNetworkIOException
import com.vs.android.vs_common.network.retrofit.ApiResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 负责在 远程数据源转换为需要的数据类型
 */
open class BaseRemoteDataSource {

    /**
     * 转换 Net 数据至需要的
     */
    open suspend fun <T, A> getRemoteDataSource(
        apiResult: suspend () -> ApiResult<A>,
        apiResultConvert: suspend (A) -> T = { it as T }
    ): DataSource<T> {

        return try {
            val result = apiResult.invoke()
            if (result.isSuccess) {
                Timber.d("Success ApiResult: $result")
                val dataT = apiResultConvert(result.data as A)
                DataSource.success(dataT, result.message, result.code)
            } else {
                Timber.d("Fail ApiResult: $result")
                // The converter also runs on failure, so error results can still carry converted
                // data.
                val dataT = apiResultConvert(result.data as A)
                DataSource.error(result.message, dataT, result.exception).also { it.code = result.code }
            }

        } catch (t: Throwable) {
            Timber.d("getOrElse ApiResult: $t")
            t.printStackTrace()
            // Network IO failures get the network-check message and anything else the
            // unknown-error message, with null data and the throwable attached.
            when(t){
                is CommonNetworkIOException -> DataSource.error(HostApplication.getInstance().getString(R.string.networkErrorPleaseCheck), null, t)
                else ->  DataSource.error(HostApplication.getInstance().getString(R.string.unknownErr), null, t)
            }
        }
    }

    /**
     * 已是需要的
     */
    open suspend fun <T> getRemoteDataSource(
        apiResult: suspend () -> ApiResult<T>,
    ): DataSource<T> {
        Timber.d("converter needless, start")
        // Uses the default converter, an unchecked cast that returns the payload unchanged.
        return getRemoteDataSource<T, T>(apiResult)
    }

    /**
     * 结合多个请求处理
     */
    open suspend fun <T, A> getMultiRemoteDataSource(
        apiResultConvert: suspend (A) -> T = { it as T },
        map: suspend (List<Deferred<*>>) -> ApiResult<A>,
        vararg apiResults: suspend () -> ApiResult<*>
    ): DataSource<T> {
        return withContext(Dispatchers.IO) {
            try {
                // If any call fails, coroutineScope cancels the other calls and rethrows, so the
                // catch below handles it.
                val result = coroutineScope {
                    val res: List<Deferred<ApiResult<*>>> = apiResults.map {
                        async(block = { it() })
                    }
                    // The combiner gets the deferreds in the order of apiResults and must await
                    // them itself to build one result.
                    map(res)
                }
                if (!result.isSuccess) {
                    Timber.d("Fail ApiResult: $result")
                    // Unlike the single-call path, a failed combined result skips the converter
                    // and carries null data.
                    DataSource.error(result.message, null, result.exception).also { it.code = result.code }
                } else {
                    Timber.d("Success ApiResult: $result")
                    val dataT = apiResultConvert(result.data as A)
                    // Only the converted data is kept here; the combined result's message and code
                    // are dropped.
                    DataSource.success(dataT)
                }
            } catch (t: Throwable) {
                Timber.d("getOrElse ApiResult: $t")
                t.printStackTrace()
                when(t){
                    is CommonNetworkIOException -> DataSource.error(HostApplication.getInstance().getString(R.string.networkErrorPleaseCheck), null, t)
                    else ->  DataSource.error(HostApplication.getInstance().getString(R.string.unknownErr), null, t)
                }
            }
        }
    }

}
