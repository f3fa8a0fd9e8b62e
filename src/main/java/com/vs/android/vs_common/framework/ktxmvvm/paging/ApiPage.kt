/*
 * Holds one page's paging state: page size, a cursor string, and whether more records follow. The
 * mutable recordCount sits outside the constructor, so equals, copy and toString ignore it.
 * default builds a page with an empty cursor.
 */
package com.vs.android.vs_common.framework.ktxmvvm.paging

import com.blankj.utilcode.util.AppUtils
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class ApiPage(val size: Int = 20, val cursor: String, val more: Boolean = false) {


    /**
     * 记录总数
     */
    var recordCount: Int? = 0



    companion object {


        /**
         * A non-positive size throws in debug builds and falls back to 20 otherwise, so default(0)
         * in a release build returns size 20.
         */
        fun default(size: Int = 20) : ApiPage  {
            if (size <= 0) {
                if (AppUtils.isAppDebug()) {
                    throw RuntimeException("illegality param size $size")
                } else {
                    return default(20)
                }
            } else {
                return ApiPage(size = size, "")
            }
        }
    }

    /**
     * Emits only size, cursor and more as JSON, so recordCount never shows up in logs.
     */
    override fun toString(): String {
        val param = JSONObject()
        param.put("size", size)
        param.put("cursor", cursor)
        param.put("more", more)
        return param.toString()
    }
}
