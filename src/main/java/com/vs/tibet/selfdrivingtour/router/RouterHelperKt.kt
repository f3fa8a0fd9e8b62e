package com.vs.tibet.selfdrivingtour.router

import android.content.Context
import android.content.Intent
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.UriRequest
import com.vs.tibet.selfdrivingtour.network.VSDomainConfig
import java.net.URLEncoder

// 普通跳转 原生路由
fun Context.goPage(
        path: String
) {
    // The path goes through the vararg getUri, so a leading slash is dropped.
    val uriRequest = UriRequest(this@goPage, RouterHelper.getUri(path).toString())
    Router.startUri(uriRequest)
}

// 跳转主页，清空任务栈
fun Context.goMain() {
    // NEW_TASK together with CLEAR_TASK removes every activity in the existing task, so main
    // becomes the task's root.
    val uriRequest = DefaultUriRequest(this@goMain, RouterHelper.getUri(listOf(RouterConst.PATH.MAIN)).toString())
            .from(2)
            .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    Router.startUri(uriRequest)
}

fun Context.goLogin(fromVisitor: Boolean) {
    val uriRequest = DefaultUriRequest(this@goLogin,
            RouterHelper.getUri(listOf(
                    if (fromVisitor) {
                        RouterConst.PATH.LOGIN_VISITOR
                    } else {
                        RouterConst.PATH.LOGIN
                    }
            )).toString())
            .from(2)
            .also {
                // Visitor login keeps the current back stack, while normal login clears the task
                // the same way goMain does.
                if (!fromVisitor) {
                    it.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
    Router.startUri(uriRequest)
}

// 普通跳转 H5 路由
fun Context.goH5(h5Path: String) {

    val h5FullPath = VSDomainConfig.getApiBaseUrl() + h5Path
    // The full H5 URL is form-encoded into the url query text, and getUri then appends the whole
    // string as an already-encoded path.
    val uri = "openWebview" + "?" + "url" + "=" + URLEncoder.encode(h5FullPath, "UTF-8")

    Router.startUri(this@goH5, RouterHelper.getUri(uri).toString())
}
