/*
 * Event carrying a message from the page plus the uuid of the web view it came from; the Moshi
 * adapter is generated.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import com.squareup.moshi.JsonClass
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi

@JsonClass(generateAdapter = true)
data class NotifyMsgForResponse(val msg: String, val uuid: String) {
    companion object {
        fun getNotifyRespData(msg: NotifyMsg, uuid: String): NotifyMsgForResponse {
            val useMoshi = getBaseMoshi()
            // msg ends up as the NotifyMsg serialised back to a JSON string, not as the object.
            val msgString = useMoshi.adapter(NotifyMsg::class.java).toJson(msg)
            return NotifyMsgForResponse(msgString, uuid)
        }
    }
}
