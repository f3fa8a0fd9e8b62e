/*
 * Decoded bottom sheet params: three optional texts and a required actionTitles list, whose order
 * sets the indexes reported back.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BottomSheetDialogJSBData(
    val title: String?,
    val content: String?,
    val cancelTitle: String?,
    val actionTitles: List<String>,
)
