package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonClass

/**
 * 设置toolbar标题params
 */
@JsonClass(generateAdapter = true)
data class ToolBarTitleParams(
    val title: String? = "",
    val menuTitle: String? = ""
)
