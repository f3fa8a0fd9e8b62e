/*
 * Toast request from the web page: a type and the message text.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToastParams(
    val type: String? = "",
    val msg: String = ""
)
