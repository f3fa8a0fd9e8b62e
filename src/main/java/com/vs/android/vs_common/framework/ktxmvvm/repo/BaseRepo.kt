/*
 * Gives repos a shortcut to the shared sourceLiveData builder, so a repo can expose its remote
 * calls as LiveData of DataSource without naming that builder itself.
 */
package com.vs.android.vs_common.framework.ktxmvvm.repo

import androidx.lifecycle.LiveData
import com.vs.android.vs_common.framework.ktxmvvm.DataSource
import kotlinx.coroutines.CoroutineScope

/**
 * A repo bound to its owner's scope. [sourceLiveData] runs one remote call while observed (loading
 * first, then its result) and hands a successful result to [saveCallResult] after emitting it.
 */
open class BaseRepo(override val vmscope: CoroutineScope) : IBaseRepo {

    fun <T> sourceLiveData(
        networkCall: suspend () -> DataSource<T>,
        saveCallResult: (suspend (T) -> Unit)? = null
    ): LiveData<DataSource<T>> = com.vs.android.vs_common.framework.ktxmvvm.sourceLiveData(
        remoteSource = networkCall,
        saveSource = saveCallResult
    )

    /**
     * Takes a call typed DataSource<out T> and forwards it with no saveCallResult, so nothing is
     * saved.
     */
    fun <T> sourceLiveData(request: suspend () -> DataSource<out T>): LiveData<DataSource<T>> =
        sourceLiveData(networkCall = { request() })
}
