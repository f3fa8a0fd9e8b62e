/*
 * Hosts one web page inside a fragment through AgentWeb, using a VSBridgeWebView whose bridgeTiny
 * carries the JS bridge. Callers bind the optional refresher, status bar holder and toolbar, then
 * call attachFragment. attachFragment copies the NetworkFacade cookies into the web view before
 * handing it to AgentWeb with this helper's two clients. Those clients tie the pieces together: a
 * finished page gets the bridge script and ends any refresh, every JS prompt goes to the bridge,
 * and a received title fills an empty toolbar. goBack lets a back press walk the page history
 * before anything else happens.
 */
package com.vs.android.vs_common.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.just.agentweb.AgentWeb
import com.just.agentweb.BaseIndicatorView
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.vs.android.vs_common.framework.ktxmvvm.ILifeCycleComponent
import com.vs.android.vs_common.network.NetworkFacade
import com.vs.android.vs_common.ui.VSToolbar
import com.vs.android.vs_common.ui.immersionbar.StatusBarHolderView
import com.vs.android.vs_common.ui.swipelayout.CommonSwipeRefreshLayout
import com.vs.android.vs_common.ui.swipelayout.interceptor.VSBridgeWebView

/**
 * The web view of one page fragment: a [VSBridgeWebView] carrying the JS bridge (page calls come
 * through prompt, the bridge script is injected when a page finishes), the app's cookies copied in
 * before loading, the page title on the toolbar and pull-to-refresh reloading the page.
 */
class VSWebViewHelper(val context: Context, fragment: Fragment) : ILifeCycleComponent {

    /**
     * Created on first use with the helper's context. init already touches it, so it exists from
     * construction on, and every binding below works on this one instance.
     */
    val webView: VSBridgeWebView by lazy { VSBridgeWebView(context) }
    private var mRefresher: CommonSwipeRefreshLayout? = null
    private var mToolbar: VSToolbar? = null

    init {
        combindLifeCycleOwner(fragment)
        webView.combindLifeCycleOwner(fragment)
    }

    /**
     * A pull only starts a reload; the spinner is stopped in onPageFinished, so the refresh ends
     * when the reloaded page finishes.
     */
    fun combindRefresher(refresher: CommonSwipeRefreshLayout) {
        mRefresher = refresher
        refresher.setOnRefreshListener { webView.reload() }
    }

    fun combindStatusBarHolderView(view: StatusBarHolderView) {
        webView.combindStatusBarHolderView(view)
    }

    fun combindToolbar(toolbar: VSToolbar) {
        mToolbar = toolbar
        webView.combindToolbar(toolbar)
    }

    /** Goes back in the page's history; false when there is none. */
    fun goBack(): Boolean = webView.canGoBack().also { if (it) webView.goBack() }

    private val mWebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs after every finished load, reloads included, so each newly loaded page gets the
            // bridge script.
            webView.bridgeTiny.webViewLoadJs(webView)
            mRefresher?.stopRefresh()
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
            // Every prompt is handed to the bridge and confirmed, and returning true keeps the
            // system dialog from showing. Pages therefore cannot use prompt for anything but the
            // bridge.
            webView.bridgeTiny.onJsPrompt(webView, message)
            result?.confirm()
            return true
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A title already on the toolbar, such as one from the URL's title parameter, wins.
            // The page's own title only fills an empty toolbar, and an empty page title is
            // ignored.
            if (!title.isNullOrEmpty() && mToolbar?.title.isNullOrEmpty()) mToolbar?.setTitle(title)
        }
    }

    /** Puts the web view into [root] with [indicator] (or the default one) and readies it for go(url). */
    fun attachFragment(root: ViewGroup, fragment: Fragment, indicator: BaseIndicatorView?): AgentWeb.PreAgentWeb {
        val network = NetworkFacade.getInstance()
        val domains = listOf(network.domainConfig.appDomain)
        // Cookies are copied before AgentWeb gets the view, so the first request made by go(url)
        // already carries them.
        webView.resetCookie(domains, network.cookieStore.allCookies, domains, network.domainConfig.extraAppDomain)
        // -1 by -1 is MATCH_PARENT in both directions, so the page fills root.
        val parent = AgentWeb.with(fragment).setAgentWebParent(root, LinearLayout.LayoutParams(-1, -1))
        return (if (indicator != null) parent.setCustomIndicator(indicator) else parent.useDefaultIndicator())
            .setWebView(webView)
            .setWebViewClient(mWebViewClient)
            .setWebChromeClient(mWebChromeClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
    }
}
