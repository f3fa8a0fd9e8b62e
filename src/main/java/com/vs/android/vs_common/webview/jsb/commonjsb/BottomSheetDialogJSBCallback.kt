/*
 * Builds the JSON strings sent back to the page for the bottom sheet. Each one wraps a
 * BottomSheetDialogJSBCallback in ApiResult.success and serialises it with the shared Moshi
 * instance.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import com.vs.android.vs_common.network.retrofit.ApiResult
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi

@JsonClass(generateAdapter = true)
data class BottomSheetDialogJSBCallback(
    val isCancel: Boolean,
    val index: Int,
) {
    companion object {
        /**
         * Cancel is encoded as isCancel true with index -1, because no item was chosen.
         */
        fun cancel(): String {
            val result = ApiResult.success(BottomSheetDialogJSBCallback(true, -1))
            // The parameterized type makes Moshi choose the adapter for ApiResult of this class
            // rather than a raw ApiResult.
            val type = Types.newParameterizedType(
                ApiResult::class.java,
                BottomSheetDialogJSBCallback::class.java
            )
            val adapter: JsonAdapter<ApiResult<BottomSheetDialogJSBCallback>> =
                getBaseMoshi().adapter(type)
            return adapter.toJson(result)
        }

        /**
         * index is the zero-based position in actionTitles passed in by the list selection.
         */
        fun buttonClick(index: Int): String {
            val result =
                ApiResult.success(BottomSheetDialogJSBCallback(isCancel = false, index = index))
            val type = Types.newParameterizedType(
                ApiResult::class.java,
                BottomSheetDialogJSBCallback::class.java
            )
            val adapter: JsonAdapter<ApiResult<BottomSheetDialogJSBCallback>> =
                getBaseMoshi().adapter(type)
            return adapter.toJson(result)
        }
    }
}
