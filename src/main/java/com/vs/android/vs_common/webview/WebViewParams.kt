/*
 * Reads a page's display options from its URL query and turns them into a VSToolbar for that page.
 * createWebViewParams is the only parser. createToolbarFromWebParams applies its result and routes
 * back presses through a VSWebViewHelper, so the helper must exist before the toolbar is built.
 */
package com.vs.android.vs_common.webview

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import com.vs.android.vs_common.ui.VSToolbar

/**
 * How a page asks to be shown, from its URL's query: hideNavigationBar, statusBarStyle (1 = light
 * icons), navigationBackground / navigationForeground (colours, "#" optional), pullToRefresh,
 * loadingType (0 = the app's loading indicator), hideBack, title and rightButtonTitle.
 */
data class WebViewParams(
    val hideNavigationBar: Boolean = false,
    val statusBarStyle: Int = 0,
    val navigationBackground: String? = null,
    val navigationForeground: String? = null,
    val pullToRefresh: Boolean = false,
    val loadingType: Int = 0,
    val hideBack: Boolean = false,
    val title: String? = null,
    val rightButtonTitle: String? = null
) {
    companion object {
        /**
         * Only "true" or "1" count as set; an absent parameter, "false", "yes" or "TRUE" all give
         * false.
         */
        private fun Uri.flag(name: String) = getQueryParameter(name).let { it == "true" || it == "1" }
        /**
         * Absent or non-numeric values fall back to the default: "2" gives 2, while "x" gives
         * default.
         */
        private fun Uri.int(name: String, default: Int) = getQueryParameter(name)?.toIntOrNull() ?: default
        /**
         * An empty value gives null; "ff0000" becomes "#ff0000", and "#ff0000" is kept as it is.
         */
        private fun Uri.color(name: String) = getQueryParameter(name)?.takeIf { it.isNotEmpty() }
            ?.let { if (it.startsWith("#")) it else "#$it" }

        /**
         * An opaque URI such as mailto:x gets all defaults, because getQueryParameter throws
         * UnsupportedOperationException on non-hierarchical URIs.
         */
        @JvmStatic
        fun createWebViewParams(uri: Uri): WebViewParams = if (!uri.isHierarchical) WebViewParams() else WebViewParams(
            hideNavigationBar = uri.flag("hideNavigationBar"),
            statusBarStyle = uri.int("statusBarStyle", 0),
            navigationBackground = uri.color("navigationBackground"),
            navigationForeground = uri.color("navigationForeground"),
            pullToRefresh = uri.flag("pullToRefresh"),
            loadingType = uri.int("loadingType", 0),
            hideBack = uri.flag("hideBack"),
            title = uri.getQueryParameter("title"),
            rightButtonTitle = uri.getQueryParameter("rightButtonTitle")
        )

        /** The page's toolbar: its title, colours and back arrow as [params] ask; back leaves the page. */
        @JvmStatic
        fun createToolbarFromWebParams(activity: Activity, params: WebViewParams, helper: VSWebViewHelper): VSToolbar =
            VSToolbar(activity).apply {
                hideBack = params.hideBack
                setToolbarStyle(VSToolbar.NORMAL)
                params.title?.let { setTitle(it) }
                // parseColor throws on a value like "#12"; runCatching drops that, and the toolbar
                // keeps its own background. The next line treats the foreground the same way.
                params.navigationBackground?.let { c -> runCatching { Color.parseColor(c) }.getOrNull()?.let { setToolbarBackgroundColor(it) } }
                params.navigationForeground?.let { c -> runCatching { Color.parseColor(c) }.getOrNull()?.let { setToolbarForegroundColor(it) } }
                // Back walks the web history first and finishes the activity only once goBack
                // reports there is nothing left.
                setNavigationOnClickListener { if (!helper.goBack()) activity.finish() }
            }
    }
}
