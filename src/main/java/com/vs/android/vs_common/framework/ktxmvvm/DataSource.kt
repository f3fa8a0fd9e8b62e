/*
 * Wraps a result of type T with a Status, an optional message and error, and mutable extras: a
 * numeric code, an untyped param, where success data came from, and an untyped progress value.
 * Callers build instances through the companion factories, which log each event and fill in the
 * extras, and then branch on the status helpers at the bottom.
 */
package com.vs.android.vs_common.framework.ktxmvvm

import android.util.Log

data class DataSource<out T>(
    val status: Status,
    val data: T? = null,
    val message: String? = null,
    val error: Throwable? = null
) {
    /**
     * Only success sets this, and only when a code is passed; error always sets it, to 0 by
     * default.
     */
    var code: Int? = null
    var param: Any? = null
    /**
     * Defaults to SERVER, and only successCache changes it to CACHE; DataSourceObserver reads it
     * to choose between onRemoteData and onCacheData.
     */
    var successType = Success.SERVER
    //进度比，切割的话，可以强制转换成自己的类型（忽略泛型检查）
    var progress: Any? = null

    /**
     * Takes a non-null progress as an extra trailing argument, which is how progress() reaches it
     * instead of the primary constructor.
     */
    constructor(
        status: Status,
        data: T? = null,
        message: String? = null,
        error: Throwable? = null,
        progress: Any
    ) : this(status, data, message, error) {
        this.progress = progress
    }

    fun <P> setTypeParams(p: P) {
        param = p
    }

    /**
     * This is an unchecked cast: because of erasure, a wrong P fails with ClassCastException where
     * the value is used, not here.
     */
    fun <P> getTypeParam() = param as P

    companion object {
        fun <T> success(data: T?, message: String? = null, code: Int? = null): DataSource<T> {
            Log.d("DataSource", "success")
            return DataSource(Status.SUCCESS, data, message).apply {
                code?.let {
                    this.code = it
                }
            }
        }

        fun <T> successCache(data: T?): DataSource<T> {
            Log.d("DataSource", "success")
            return DataSource(Status.SUCCESS, data).apply {
                this.successType = Success.CACHE
            }
        }

        fun <T> progress(data: T?, progress: Any): DataSource<T> {
            Log.d("DataSource", "progress")
            return DataSource(Status.PROGRESS, data, progress = progress)
        }

        fun <T> error(
            message: String?,
            data: T? = null,
            error: Throwable?,
            code: Int = 0
        ): DataSource<T> {
            Log.d(
                "DataSource",
                "message: $message, ${" error: $error"}, code : $code"
            )
            // The stack trace is printed only when a Throwable is given; a message-only error just
            // logs.
            error?.printStackTrace()
            return DataSource(Status.ERROR, data, message, error).apply {
                this.code = code
            }
        }

        fun <T> loading(message: String = "", data: T? = null): DataSource<T> {
            Log.d("DataSource", "loading")
            return DataSource(Status.LOADING, data, message)
        }
    }

    enum class Status {
        SUCCESS, PROGRESS,
        ERROR, LOADING
    }

    /**
     * 数据从哪里来的，有些情况，需要知道
     */
    enum class Success {
        CACHE,
        SERVER
    }

    /**
     * A SUCCESS with no data is not a success here, so success(null).isSuccess() returns false.
     */
    fun isSuccess() = status == Status.SUCCESS && data != null
    fun isLoading() = status == Status.LOADING
    fun isFail() = status == Status.ERROR
}
