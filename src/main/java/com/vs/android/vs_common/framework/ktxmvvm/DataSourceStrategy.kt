/*
 * Builds LiveData streams that report loading, then cached data, then a remote result, and saves
 * successful remote data. sourceLiveData runs in a liveData builder on the IO dispatcher: it emits
 * loading, attaches the mapped local LiveData, may wait for the first cached value to decide
 * whether to fetch, then emits the remote success or error, or a generic error. listLiveData and
 * apiPageLiveData fix the type to paged results and delegate to it. source posts a similar
 * sequence into a caller-supplied MutableLiveData from the calling thread.
 */
package com.vs.android.vs_common.framework.ktxmvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.vs.android.vs_common.R
import com.vs.android.vs_common.common.HostApplication
import com.vs.android.vs_common.framework.ktxmvvm.paging.ApiPageResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers

fun <T> sourceLiveData(
    localSource: (() -> LiveData<out T>)? = null,
    shouldFetchRemote: ((T) -> Boolean)? = null,
    remoteSource: (suspend () -> DataSource<T>?)?,
    saveSource: (suspend (T) -> Unit)? = null
): LiveData<DataSource<T>> =
    liveData(Dispatchers.IO) {
        var localResult: T? = null
        // Completes only with the first cached value; later complete calls are ignored, so the
        // fetch decision uses the initial cache state.
        val firstLocal = CompletableDeferred<T>()
        emit(DataSource.loading())
        // Remember the latest cached value while forwarding it as a cache result
        val source = localSource?.invoke()?.map {
            localResult = it
            firstLocal.complete(it)
            DataSource.successCache<T>(it)
        }
        // Kept so the cache source can be detached once remote data arrives; null when there is no
        // local source.
        val handle = source?.let { emitSource(it) }

        // Waits for the first cached value; a false result ends the block without any remote call.
        if (shouldFetchRemote != null && source != null && !shouldFetchRemote(firstLocal.await())) return@liveData

        // A missing remoteSource or a null return reaches the else branch below.
        val fetchedResult = remoteSource?.invoke()
        when (fetchedResult?.status) {
            DataSource.Status.SUCCESS -> {
                // Detaching first stops later cache updates from replacing the remote result.
                handle?.dispose()
                emit(fetchedResult); saveSource?.invoke(fetchedResult.data!!)
            }
            DataSource.Status.ERROR -> emit(fetchedResult!!)
            else -> {
                emit(DataSource.error("${HostApplication.getInstance().getString(R.string.unknownErr)}", null, null))
            }
        }
    }

/**
 * Passes its arguments unchanged to sourceLiveData with T bound to ApiPageResult<T>.
 */
@Deprecated("使用apiPageLiveData", ReplaceWith("sourceLiveData(localSource, shouldFetchRemote, remoteSource, saveSource)"))
fun <T> listLiveData(
        localSource: (() -> LiveData<ApiPageResult<T>>)? = null,
        shouldFetchRemote: ((ApiPageResult<T>) -> Boolean)? = null,
        remoteSource: (suspend () -> DataSource<ApiPageResult<T>>?)?,
        saveSource: (suspend (ApiPageResult<T>) -> Unit)? = null
): LiveData<DataSource<ApiPageResult<T>>> = sourceLiveData(localSource, shouldFetchRemote, remoteSource, saveSource)

//列表分页刷新通用处理
fun <R : ApiPageResult<T>, T> apiPageLiveData(
        localSource: (() -> LiveData<out R>)? = null,
        shouldFetchRemote: ((R) -> Boolean)? = null,
        remoteSource: (suspend () -> DataSource<R>?)?,
        saveSource: (suspend (ApiPageResult<T>) -> Unit)? = null
): LiveData<DataSource<R>> = sourceLiveData(localSource, shouldFetchRemote, remoteSource, saveSource)


/**
 * @param state 返回的结果
 * @param localSource 本地数据查询获取
 * @param remoteSource 远程获取
 * @param saveSource 远程数据保存
 */
inline fun <T> source(
        state: MutableLiveData<DataSource<T>>,
        noinline localSource: (() -> DataSource<T>?)? = null,
        crossinline remoteSource: () -> DataSource<T>?,
        noinline saveSource: ((T) -> Unit)? = null
) {
    state.postValue(DataSource.loading())
    // Posts null when localSource is absent or returns null; posts made before the main thread
    // runs are merged, so observers may see only the latest.
    state.postValue(localSource?.invoke())

    val fetchedResult = remoteSource()
    when (fetchedResult?.status) {
        DataSource.Status.SUCCESS -> {
            state.postValue(fetchedResult); saveSource?.invoke(fetchedResult.data!!)
        }
        DataSource.Status.ERROR -> state.postValue(fetchedResult)
        else -> {
            state.postValue(DataSource.error("${HostApplication.getInstance().getString(R.string.unknownErr)}", null, null))
        }
    }
}
