package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonClass

/** A page's notify message. */
@JsonClass(generateAdapter = true)
data class NotifyMsg(val msg: String)
