/*
 * Parses the page's params into a NotifyMsg, pairs it with the web view's uuid and posts the
 * result on the default EventBus. The callback is never invoked.
 */
package com.vs.android.vs_common.webview.jsb.commonjsb

import android.app.Activity
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.network.retrofit.adapter.getBaseMoshi
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import org.greenrobot.eventbus.EventBus

/**
 * 通知: 前端传进来的消息转后端消息
 * 通知传输结构
 * data class NotifyMsgForResponse(val msg: String, val uuid: String)
 */
// 发送
class NotifyJSB: VSJSBBridgeHandler() {

    override fun handlerJSB(webview: IWebView, context: Activity, params: String?, p: CallBackFunction) {
        val useMoshi = getBaseMoshi()
        // params!! throws if the page sent no parameters; if fromJson returns null for a JSON
        // null, nothing is posted.
        val notifyMsg = useMoshi.adapter(NotifyMsg::class.java).fromJson(params!!)
        notifyMsg?.apply {
            val notifyRespData = NotifyMsgForResponse.getNotifyRespData(this, webview.uuid)
            EventBus.getDefault().post(notifyRespData)
        }
    }
}
