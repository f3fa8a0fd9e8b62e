/*
 * Builds a WebView for a fragment, hosted by AgentWeb, with a JavaScript bridge carried over
 * prompt dialogs. Page JavaScript calls prompt, the chrome client hands the message and result to
 * the bridge, and the bridge's script is injected after every page finishes loading. Every request
 * is first offered to an asset loader that serves the app's assets for one fixed domain, and
 * anything it does not match loads from the network. The constructor binds to the lifecycle owner
 * and onDestroy releases the bridge; all members are lazy and are first created by attachFragment.
 */
package com.vs.android.vs_common.webview.jsb

import android.content.Context
import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebViewAssetLoader
import com.apkfuns.jsbridge.JsBridge
import com.blankj.utilcode.util.AppUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.vs.android.vs_common.framework.ktxmvvm.ILifeCycleComponent

class JSBridgeVSWebViewHelper(val context: Context, private val lifecycleOwner: LifecycleOwner) : ILifeCycleComponent {

    init {
        combindLifeCycleOwner(lifecycleOwner)
    }

    private val jsBridge: JsBridge by lazy { JsBridge.loadModule() }

    /**
     * Maps the root path of the configured domain onto the assets folder, with plain HTTP allowed;
     * requests for other hosts or paths return null and load normally.
     */
    private val mWebViewAssetLoader: WebViewAssetLoader  by lazy {
        WebViewAssetLoader.Builder()
            .setDomain("192.168.32.123:3000")
            .setHttpAllowed(true)
            .addPathHandler("/", WebViewAssetLoader.AssetsPathHandler(context))
            .build()
    }

    private val mWebView: WebView by lazy {
        // Uses the context given to the helper; only JavaScript is enabled here, other settings
        // stay at their defaults.
        WebView(context).apply {
            settings.javaScriptEnabled = true
            if (AppUtils.isAppDebug()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }
    }

    private val mWebViewChromeClient: WebChromeClient by lazy {
        object : WebChromeClient() {
            /**
             * Returning true tells the WebView the prompt is handled, so no dialog appears and the
             * bridge completes the result.
             */
            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?,
            ): Boolean {
                jsBridge.callJsPrompt(message!!, result!!)
                return true
            }
        }
    }

    private val mWebViewClient: WebViewClient by lazy {
        object : WebViewClient() {

            /**
             * Injected on every finished page because each navigation starts a new JavaScript
             * context without the bridge script.
             */
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                jsBridge.injectJs(view)
            }

            /**
             * The older string overload and the request overload both route through the same asset
             * loader, so behaviour matches across platform versions.
             */
            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?,
            ): WebResourceResponse? {
                return mWebViewAssetLoader.shouldInterceptRequest(Uri.parse(url))
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest,
            ): WebResourceResponse? {
                return mWebViewAssetLoader.shouldInterceptRequest(request.url)
            }
        }
    }

    /**
     * -1 is MATCH_PARENT for both dimensions; the returned object is not yet loading anything, so
     * the caller loads a URL on it.
     */
    fun attachFragment(root: ViewGroup, fragment: Fragment): AgentWeb.PreAgentWeb {
        return AgentWeb.with(fragment)
            .setAgentWebParent(root, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebView(mWebView)
            .setWebViewClient(mWebViewClient)
            .setWebChromeClient(mWebViewChromeClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
    }

    /**
     * Releases the bridge when the lifecycle owner is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        jsBridge.release()
    }
}
