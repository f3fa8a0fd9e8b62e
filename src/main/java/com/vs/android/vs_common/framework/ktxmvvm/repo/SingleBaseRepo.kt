/*
 * Keeps one lazily created MediatorLiveData per repository and swaps the single request source
 * feeding it. Each call to loadSource replaces the previous request, while callers keep observing
 * the same returned object.
 */
package com.vs.android.vs_common.framework.ktxmvvm.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.vs.android.vs_common.framework.ktxmvvm.DataSource
import com.vs.android.vs_common.framework.ktxmvvm.sourceLiveData
import com.vs.android.vs_common.framework.ktxmvvm.util.observeSource

import kotlinx.coroutines.CoroutineScope

/**
 * 只有一层级网络请求的repo
 */
open class SingleBaseRepo<T> constructor(scope: CoroutineScope) : BaseRepo(scope) {

     val mediator: MediatorLiveData<DataSource<T>> by lazy { MediatorLiveData<DataSource<T>>() }
     private var lastRequest: LiveData<DataSource<T>>? = null

    /**
     * 框架使用Mediator源聚合逻辑，必须调用此指定请求
     */
    fun loadSource(request : suspend () -> DataSource<out T>) : LiveData<DataSource<T>> {
        // The previous source is detached first, so its later results stop reaching the mediator
        // once a new request starts.
        lastRequest?.let { mediator.removeSource(it) }
        lastRequest = sourceLiveData (request = request)
        mediator.observeSource(lastRequest!!)
        return mediator
    }

}
