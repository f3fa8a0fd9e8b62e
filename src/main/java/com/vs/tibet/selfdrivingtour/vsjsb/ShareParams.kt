/*
 * Share payload read from page JSON; absent fields take these defaults.
 */
package com.vs.tibet.selfdrivingtour.vsjsb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareParams(
    val title: String = "",
    val content: String = "",
    val urls: List<String>? = null
)
