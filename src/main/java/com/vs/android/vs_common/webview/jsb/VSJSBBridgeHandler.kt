/*
 * Gatekeeper for every JS bridge call before it reaches a subclass. It unwraps the context to an
 * Activity, reads the host of the page URL, and forwards to handlerJSB only when that host is the
 * configured app domain, a subdomain of it, or a match for the whitelist pattern. Subclasses
 * implement only handlerJSB. handler runs the checks in order and turns any exception from the
 * subclass into a debug toast or an error string passed to the callback.
 */
package com.vs.android.vs_common.webview.jsb

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.hjq.toast.ToastUtils
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction
import com.smallbuer.jsbridge.core.IWebView
import com.vs.android.vs_common.network.NetworkFacade
import java.io.IOException
import java.util.regex.Pattern
import org.json.JSONException
import timber.log.Timber

abstract class VSJSBBridgeHandler : BridgeHandler() {

    companion object {
        val jsbWhiteList: Pattern =
            Pattern.compile("([A-Za-z0-9-]+\\.)+alpha\\.example|([A-Za-z0-9-]+\\.)+beta\\.example|([A-Za-z0-9-]+\\.)+gamma\\.example|delta\\.alpha\\.example|mclient\\.alipay\\.com|delta\\.beta\\.example|localhost|192\\.168\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[0-9])\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[0-9])")
    }

    @Throws(IOException::class, JSONException::class)
    abstract fun handlerJSB(
        webview: IWebView,
        context: Activity,
        params: String?,
        p: CallBackFunction,
    )

    /**
     * Walks the ContextWrapper chain through baseContext for at most 20 steps and returns the
     * first Activity it meets. A context that is not a wrapper, or a chain that outlasts the
     * limit, yields null.
     */
    open fun getActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        var flag = 20
        var temp: Context? = context
        while (temp is ContextWrapper && flag-- > 0) {
            if (temp is Activity) {
                return temp
            }
            temp = temp.baseContext
        }
        return null
    }

    /**
     * The configured domain may be a bare host or a full URL. Uri.parse gives the host when a
     * scheme is present; otherwise path, port and leading dots are cut off by hand, so
     * "app.example:8080/x" becomes "app.example". The leading dot in the suffix check keeps
     * "otherapp.example" from matching "app.example".
     */
    private fun isAppDomainHost(host: String, appDomain: String?): Boolean {
        if (appDomain.isNullOrEmpty()) {
            return false
        }
        val domain = (Uri.parse(appDomain).host ?: appDomain)
            .substringBefore('/')
            .substringBefore(':')
            .trimStart('.')
        if (domain.isEmpty()) {
            return false
        }
        return host.equals(domain, ignoreCase = true) ||
            host.endsWith(".$domain", ignoreCase = true)
    }

    override fun handler(
        webview: IWebView,
        context: Context?,
        params: String?,
        p2: CallBackFunction,
    ) {
        // A missing Activity is reported to the page as "error". The URL and host checks below
        // return without calling the callback.
        val context = getActivity(context)
        if (context == null) {
            p2.onCallBack("error")
            return
        }
        if (webview.url == null) {
            return
        }
        val host = Uri.parse(webview.url).host ?: ""
        if (host.isEmpty()) {
            return
        }
        val veracityDomain = NetworkFacade.getInstance().domainConfig.appDomain

        // A call is rejected only when both checks fail. A rejected call is logged, and in debug
        // builds it is also shown as a toast.
        if (!isAppDomainHost(host, veracityDomain) && !jsbWhiteList.matcher(host).matches()) {
            if (AppUtils.isAppDebug()) {
                ToastUtils.show("illegal jsb call: " + webview.url)
            }
            Timber.d("illegal jsb call: " + webview.url)
            return
        }

        // Catches every exception from the subclass, including the declared IOException and
        // JSONException. In debug builds the toast replaces the callback, so the page gets no
        // reply.
        kotlin.runCatching {
            handlerJSB(webview, context, params, p2)
        }.onFailure {
            if (AppUtils.isAppDebug()) {
                ToastUtils.show("调用JSB失败")
            } else {
                p2.onCallBack(it.toString())
            }
        }
    }
}
