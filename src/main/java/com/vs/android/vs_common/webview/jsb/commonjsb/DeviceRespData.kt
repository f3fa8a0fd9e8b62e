/*
 * Gathers screen size, device model, OS release, system bar heights and app version into one
 * Moshi-serializable value. It is handed out either as an object or as bare JSON.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.squareup.moshi.JsonClass
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi

/** What a page learns about the device (screen and bar sizes in px, model, OS and app versions). */
@JsonClass(generateAdapter = true)
data class DeviceRespData(
    val width: Int,
    val height: Int,
    val model: String,
    val osver: String,
    val statusBarHeight: Int,
    val navigatorBarHeight: Int,
    val appVersion: String,
    val appBuild: Int
) {
    companion object {
        /**
         * Looks up a framework dimen by name. A device without that dimen yields id 0, so its
         * height reads as 0 rather than throwing.
         */
        private fun dimen(context: Context, name: String): Int {
            val id = context.resources.getIdentifier(name, "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

        /**
         * Nullable platform and AppUtils strings become empty strings, so the non-null fields
         * always hold a value.
         */
        fun getDeviceData(context: Context): DeviceRespData {
            val metrics = context.resources.displayMetrics
            return DeviceRespData(
                metrics.widthPixels, metrics.heightPixels, Build.MODEL ?: "", Build.VERSION.RELEASE ?: "",
                dimen(context, "status_bar_height"), dimen(context, "navigation_bar_height"),
                AppUtils.getAppVersionName() ?: "", AppUtils.getAppVersionCode()
            )
        }

        /**
         * Serializes the data alone, without the ApiResult wrapper that DeviceJSB adds.
         */
        fun getDeviceDataJSON(context: Context): String =
            getBaseMoshi().adapter(DeviceRespData::class.java).toJson(getDeviceData(context))
    }
}
