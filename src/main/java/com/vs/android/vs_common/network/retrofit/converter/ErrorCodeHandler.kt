/*
 * Callback contract for reacting to selected response codes. myCareErrorCode names the watched
 * codes and by default lists only ApiCode.CODE_301_LOGOUT. onProcessCode is an optional empty
 * hook, and onProcessCodeMainThread must be implemented.
 */
package com.vs.android.vs_common.network.retrofit.converter

import com.vs.android.vs_common.network.retrofit.ApiCode
import com.vs.android.vs_common.network.retrofit.ApiResult

interface ErrorCodeHandler {

    /**
     * 自行定义关心的错误code，系统会监听这些指定的错误code的处理
     */
    fun myCareErrorCode(): Set<Int> {
        return setOf(ApiCode.CODE_301_LOGOUT)
    }

    fun onProcessCode(apiResult: ApiResult<*>, json: String){

    }

    /**
     * 主线程处理
     */
    fun onProcessCodeMainThread(apiResult: ApiResult<*>, json: String?)

}
