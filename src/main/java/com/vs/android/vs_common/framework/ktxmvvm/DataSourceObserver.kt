/*
 * Observes LiveData of DataSource and sends each value, by its status, to a hook that can be
 * overridden. Successes are split again by successType into onRemoteData or onCacheData.
 */
package com.vs.android.vs_common.framework.ktxmvvm

import androidx.lifecycle.Observer

open class DataSourceObserver<T> : Observer<DataSource<T>> {
    /**
     * A null emission is ignored, so no hook runs for it.
     */
    override fun onChanged(t: DataSource<T>?) {
        t?.run {
            when (status) {
                DataSource.Status.SUCCESS -> {
                    onSuccess(t)
                }
                DataSource.Status.PROGRESS -> {
                    onProgress(t, t.progress)
                }
                DataSource.Status.LOADING -> {
                    onLoading(t)
                }
                DataSource.Status.ERROR -> {
                    onFail(t)
                }
                else -> onLoading(t)
            }
        }
    }

    open fun onSuccess(t: DataSource<T>) {
            dispatchData(t)
    }

    /**
     * Progress with null data stops here and never reaches the two-argument onProgress.
     */
    open fun onProgress(t: DataSource<T>, any: Any?) {
        if (t.data != null) {
            onProgress(t.data, any)
        }
    }

    open fun onCacheData(data: T) {}
    /**
     * Only non-null data is dispatched; a success without data reaches neither hook.
     */
    open fun dispatchData(data: DataSource<T>) {
        when (data.successType) {
            DataSource.Success.SERVER -> {
                data.data?.run {
                    onRemoteData(this)
                }
            }
            DataSource.Success.CACHE -> {
                data.data?.run {
                    onCacheData(this)
                }
            }
        }
    }

    open fun onRemoteData(data: T) {}

    open fun onLoading(t: DataSource<T>) {}
    open fun onFail(t: DataSource<T>) {}
    open fun onProgress(data: T, any: Any?) {}
}
