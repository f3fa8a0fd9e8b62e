/*
 * Color string the web page sends to the toolbar color handlers.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToolBarParams(
    val color: String? = ""
)
