/*
 * Configures WebViews and keeps their cookies in step with cookies the app already holds. setup
 * turns on JavaScript, DOM storage, wide viewport and pinch zoom, appends a caller string to the
 * user agent, hands downloads to an external ACTION_VIEW handler, and enables remote debugging in
 * debug builds. resetCookie works on the process-wide CookieManager: it first expires every cookie
 * on the domains to clear, then writes the matching cookies under their domains and the extra
 * domains. setDataDirectorySuffix only has effect if it runs before the first WebView in the
 * process is created.
 */
package com.vs.android.vs_common.webview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils
import com.hjq.toast.ToastUtils
import com.vs.android.vs_common.R
import okhttp3.Cookie
import timber.log.Timber

/**
 * Extra key, with ACTION_DOWNLOAD as its value, that setup puts on every download intent it
 * builds.
 */
internal const val EXTRA_WEBVIEW_ACTION = "com.vs.android.vs_common.webview_action"
internal const val ACTION_DOWNLOAD = "download"

/**
 * 设置资源存储的key
 */
fun setDataDirectorySuffix() {
    // Application.getProcessName only exists from P onward, so older versions keep the shared
    // default data directory.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        WebView.setDataDirectorySuffix(Application.getProcessName())
    }
}

fun WebView.setup(activity: Activity, ua: String) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.builtInZoomControls = true
    settings.displayZoomControls = false
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    // Appended with no separator, so ua needs its own leading space: "...Safari/537.36" + " app/1"
    // gives "...Safari/537.36 app/1".
    settings.userAgentString += ua

    // Only the URL is used; user agent, content disposition, mime type and length are ignored.
    setDownloadListener { url, _, _, _, _ ->
        val intent = Intent(Intent.ACTION_VIEW).apply {
            putExtra(EXTRA_WEBVIEW_ACTION, ACTION_DOWNLOAD)
            data = Uri.parse(url)
        }
        try {
            // A null result means no installed app handles the URL, which shows a toast instead of
            // throwing on startActivity.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                ToastUtils.show(R.string.downloadAppNotFound)
            }
        } catch (error: RuntimeException) {
            // RuntimeException covers ActivityNotFoundException and SecurityException from the
            // launch.
            ToastUtils.show(R.string.downloadFail)
        }
    }

    // This flag is static and applies to every WebView in the process, not just this one.
    if (AppUtils.isAppDebug()) {
        WebView.setWebContentsDebuggingEnabled(true)
    }
}

/**
 * Same as the Activity overload but takes any Context and logs the final user agent; Kotlin picks
 * the Activity overload when given an Activity.
 */
fun WebView.setup(activity: Context, ua: String) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.builtInZoomControls = true
    settings.displayZoomControls = false
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    settings.userAgentString += ua
    Timber.d("WebView_ua : " + this.settings.userAgentString)

    setDownloadListener { url, _, _, _, _ ->
        val intent = Intent(Intent.ACTION_VIEW).apply {
            putExtra(EXTRA_WEBVIEW_ACTION, ACTION_DOWNLOAD)
            data = Uri.parse(url)
        }
        try {
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                ToastUtils.show(R.string.downloadAppNotFound)
            }
        } catch (error: RuntimeException) {
            ToastUtils.show(R.string.downloadFail)
        }
    }

    if (AppUtils.isAppDebug()) {
        WebView.setWebContentsDebuggingEnabled(true)
    }
}

/**
 *@param clearDomains 需要清除cookie的域名
 *@param cookies 需要设置的cookie
 *@param appDomains 设置到的app域名
 *@param addExtraDomains 额外的域名，如 `.abc.com` 和 `abc.com` 这两个一般实际上是同一个域名，某些跳转后，它只会带其一，所以也需要都设置一遍
 */
fun WebView.resetCookie(
    clearDomains: List<String>,
    cookies: List<Cookie>,
    appDomains: List<String>,
    addExtraDomains: List<String>
) {
    val cm = CookieManager.getInstance()
    cm.setAcceptCookie(true)
    // Unlike setAcceptCookie, the third-party setting is per WebView, so it is applied to this
    // receiver.
    cm.setAcceptThirdPartyCookies(this, true)
    // Clearing runs before adding so the new cookies are not expired by the clearing pass.
    clearCookie(cm, clearDomains)
    addCookie(cm, cookies, appDomains, addExtraDomains)
}

/**
 * getCookie returns "a=1; b=2"; the split gives "a=1" and "b=2", and each is rewritten with an
 * expiry in the past, which removes it.
 */
private fun clearDomainCookie(cm: CookieManager, domain: String) {
    val curCookie = cm.getCookie(domain)
    if (!curCookie.isNullOrBlank()) {
        curCookie.split("; *".toRegex()).forEach {
            cm.setCookie(domain, "$it; Expires=Thu, 01 Jan 1970 00:00:01 GMT")
        }
    }
}

private fun clearCookie(cm: CookieManager, clearDomains: List<String>) {
    clearDomains.forEach {
        clearDomainCookie(cm, it)
        // Both forms are cleared because addCookie writes under either the bare or the
        // dot-prefixed domain.
        clearDomainCookie(cm, ".$it")
    }
}

private fun addCookie(
    cm: CookieManager,
    cookies: List<Cookie>,
    appDomains: List<String>,
    addExtraDomains: List<String>
) {
    cookies.forEach {
        val cookieDomain = it.domain
        // 不是系统内部调用，不处理
        if (appDomains.isEmpty() || appDomains.any { appDomain -> cookieDomain.contains(appDomain) || appDomain.endsWith(cookieDomain) }) {
            // Only name and value are copied; path, expiry, Secure and HttpOnly are dropped, so
            // the WebView holds them as session cookies.
            val cookieStr = "${it.name}=${it.value}"
            // host-only的,就不能加 . 前缀了
            if (it.hostOnly || cookieDomain.startsWith(".")) {
                cm.setCookie(cookieDomain, cookieStr)
                addExtraDomains.forEach { v ->
                    cm.setCookie(v, cookieStr)
                }
            } else {
                // A domain cookie without a leading dot is stored under ".abc.com" so subdomains
                // also receive it; each extra domain gets the same prefix.
                cm.setCookie(".${cookieDomain}", cookieStr)
                addExtraDomains.forEach { v ->
                    cm.setCookie(".${v}", cookieStr)
                }
            }
        }
    }
}
