/*
 * Lets a LiveData of DataSource be observed with lambdas instead of a subclass. easyObserve builds
 * an anonymous DataSourceObserver, forwards each hook to the matching lambda and registers it with
 * the owner. When contextFetch returns a non-null object, remote and cache data go through
 * delayOnData. There AnimatingHelper is asked whether that object is animating, and if it is, the
 * callback is queued instead of run. switchDataSourceMap chains a LiveData off successful states
 * only.
 */
package com.vs.android.vs_common.framework.ktxmvvm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import com.vs.android.vs_common.framework.ktxmvvm.delayer.AnimatingHelper

import timber.log.Timber

fun <T> LiveData<DataSource<T>>.easyObserve(
    owner: LifecycleOwner,
    contextFetch: (() -> Any?)? = null,
    onFail: ((state: DataSource<T>) -> Unit)? = null,
    onLoading: ((DataSource<T>) -> Unit)? = null,
    onProgress: ((T, Any?) -> Unit)? = null,
    onCacheData: ((T) -> Unit)? = null,
    onRemoteData: (T) -> Unit
): Observer<DataSource<T>> {
    // An activity owner only triggers a warning; observation still goes ahead.
    if (owner is AppCompatActivity) {
        Timber.w("EasyObserve Owner: $owner Should Be ViewLifeCycleOwner")
    }
    return object : DataSourceObserver<T>() {

        override fun onRemoteData(data: T) {
            contextFetch?.invoke()?.run {
                delayOnData(this, onRemoteData, data)
            } ?: run {
                onRemoteData.invoke(data)
            }
        }

        override fun onLoading(t: DataSource<T>) {
            onLoading?.invoke(t)
        }

        /**
         * With no onProgress lambda, progress data goes straight to onRemoteData and skips the
         * animation delay.
         */
        override fun onProgress(data: T, any: Any?) {
            onProgress?.run {
                this.invoke(data, any)
            } ?: run {
                onRemoteData.invoke(data)
            }
        }

        /**
         * Cache data arrives only from successCache, so any observer of such a source must pass
         * onCacheData or this throws.
         */
        override fun onCacheData(data: T) {
            if (onCacheData == null) {
                throw IllegalArgumentException("有缓存数据，必须实现onCache方法")
            }
            val onCacheFunction = onCacheData
            contextFetch?.invoke()?.run {
                delayOnData(this, onCacheFunction, data)
            } ?: run {
                onCacheFunction.invoke(data)
            }
        }

        override fun onFail(t: DataSource<T>) {
            onFail?.invoke(t)
        }
    }.also {
        // The observer is registered before it is returned, so the caller can keep it for
        // removeObserver.
        this.observe(owner, it)
    }
}


private fun <T> delayOnData(context: Any, onData: (T) -> Unit, data: T) {
    with(AnimatingHelper) {
        context.run {
            if (isAnimatingNow(this)) {
                addDelayAction(this, {
                    onData(data)
                })
            } else {
                onData(data)
            }
        }
    }
}

/**
 * For any status other than SUCCESS, the function returns null, so the result stops following its
 * previous source and keeps its last value.
 */
inline fun <X, Y> LiveData<DataSource<X>>.switchDataSourceMap(
    crossinline transform: (state: DataSource<X>) -> LiveData<Y>
): LiveData<Y> =
    Transformations.switchMap(this) { state ->
        if (state.status == DataSource.Status.SUCCESS) {
            transform(state)
        } else null

    }
