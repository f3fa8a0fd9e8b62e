/*
 * Shows a web page inside a fragment: subclasses supply the address through getUrl() and say
 * through singlePage() whether the fragment controls the status bar. The address is parsed once
 * into lazy WebViewParams, and those params decide whether onCreateView builds a vertical
 * container with a status-bar holder and toolbar, a bare swipe-refresh layout, or an empty
 * FrameLayout. Once the view exists, onViewCreated calls openPage. openPage may rewrite addresses
 * on the app's own domains, then attaches the web view helper to the refresh layout or the root
 * view and loads the page.
 */
package com.vs.tibet.selfdrivingtour.base

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.BaseIndicatorView
import com.vs.android.vs_common.base.VSBaseFragment
import com.vs.android.vs_common.network.NetworkFacade
import com.vs.android.vs_common.ui.immersionbar.StatusBarHolderView
import com.vs.android.vs_common.ui.swipelayout.CommonSwipeRefreshLayout
import com.vs.android.vs_common.utils.AppUtils
import com.vs.android.vs_common.webview.VSLoadingIndicatorView
import com.vs.android.vs_common.webview.VSWebViewHelper
import com.vs.android.vs_common.webview.WebViewParams
import com.vs.android.vs_common.webview.jsb.VSJSBBridgeHandler
import com.vs.android.vs_common.webview.jsb.commonjsb.DeviceRespData
import com.vs.tibet.selfdrivingtour.BuildConfig
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.debug.DevToolActivity

import timber.log.Timber

abstract class CZXWebViewFragment : VSBaseFragment() {
    /**
     * The first access to the toolbar also creates mUriParams and mWebViewHelper, and
     * requireActivity throws if the fragment is not attached, so touch it only from onCreateView
     * onwards.
     */
    protected val mToolbar by lazy {
        WebViewParams.createToolbarFromWebParams(requireActivity(), mUriParams, mWebViewHelper)
    }

    protected val mWebViewHelper: VSWebViewHelper by lazy {
        VSWebViewHelper(requireContext(), this)
    }

    /**
     * Parsed from getUrl() once and then cached, so later changes to getUrl()'s result do not
     * change the toolbar, refresh or loading options.
     */
    protected val mUriParams by lazy {
        val parsed = Uri.parse(getUrl())
        val params = WebViewParams.createWebViewParams(parsed)
        Timber.d(params.toString())
        params
    }

    /**
     * Set only when pull-to-refresh is enabled; openPage then puts the web view into this layout
     * instead of the root view.
     */
    private var mRefreshLayout: CommonSwipeRefreshLayout? = null

    abstract fun getUrl(): String

    /**
     * webView页面是否需要下拉刷新功能
     */
    fun needRefreshWebView(): Boolean {
        // If building the params throws, refresh is treated as off, so the layout falls back to no
        // refresher instead of failing.
        return try {
            mUriParams.pullToRefresh
        } catch (throwable: Throwable) {
            false
        }
    }

    /**
     * 检测当前页面是否需要显示沉浸式顶部工具栏
     */
    fun needToolBar(): Boolean {
        return !mUriParams.hideNavigationBar
    }

    /**
     * 是否是沉浸式工具栏
     * false:亮色 true:暗色
     */
    fun isDarkFont(): Boolean {
        // Only statusBarStyle 1 gives false (light font); any other value, for example 0 or 2,
        // gives dark font.
        return mUriParams.statusBarStyle != 1
    }

    abstract fun singlePage(): Boolean

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        //边到边沉浸式逻辑
        if (singlePage()) {
            // Runs only for single-page hosts, making the status bar transparent so the holder
            // view below can draw behind it.
            ImmersionBar.with(requireActivity())
                    .transparentStatusBar()
                    .navigationBarColor(R.color.white)
                    .autoNavigationBarDarkModeEnable(true)
                    .statusBarDarkFont(isDarkFont()).init()
        }

        //下拉刷新布局创建部分
        return if (needToolBar()) {
            // Three shapes: with a toolbar, a LinearLayout holding holder, toolbar and optional
            // refresher; without a toolbar but with refresh, the refresher alone; with neither, an
            // empty FrameLayout.
            requireContext().let { ctx ->
                LinearLayout(ctx).apply {
                    layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    orientation = LinearLayout.VERTICAL
                }.also { llTarget ->
                    //取代默认的 StatusBarView
                    val holderView = StatusBarHolderView(requireActivity()).apply {
                        // An unparseable colour string makes parseColor throw
                        // IllegalArgumentException, which is logged, and the holder keeps its
                        // default background.
                        mUriParams.navigationBackground?.let { background ->
                            try {
                                setBackgroundColor(
                                        Color.parseColor(background)
                                )
                            } catch (e: IllegalArgumentException) {
                                Timber.w(e, "invalid navigationBackground: $background")
                            }
                        }
                        // The order of the addView calls sets the vertical order: status-bar
                        // holder on top, then toolbar, then the refresher filling the rest.
                        llTarget.addView(this)
                    }
                    llTarget.addView(mToolbar)
                    if (needRefreshWebView()) {
                        CommonSwipeRefreshLayout(ctx).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            mWebViewHelper.combindRefresher(this)
                            llTarget.addView(this)
                        }.also {
                            mRefreshLayout = it
                        }

                    }
                    // The helper gets the holder and toolbar only after both sit in the container.
                    mWebViewHelper.combindStatusBarHolderView(holderView)
                    mWebViewHelper.combindToolbar(mToolbar)
                }
            }
        } else {
            // Here the refresh layout is returned as the root view itself, and mRefreshLayout
            // points to that same view.
            if (needRefreshWebView()) {
                requireContext().let { ctx ->
                    CommonSwipeRefreshLayout(ctx).apply {
                        layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        mWebViewHelper.combindRefresher(this)
                    }.also {
                        mRefreshLayout = it
                    }

                }
            } else {
                //如果没有需要webview下拉刷新且不需要显示沉浸式顶部工具栏
                //则什么都不需要返回 直接返回一个空的FrameLayout占位即可
                requireContext().let { ctx ->
                    FrameLayout(ctx).apply {
                        layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                }

            }
        }
    }

    /**
     * openPage runs only after onCreateView has returned, so mRefreshLayout is already set, or
     * stays null, by the time openPage reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openPage()
    }

    fun getCustomLoadingView(): BaseIndicatorView? {
        // loadingType 0 supplies the app's own indicator; any other value passes null to
        // attachFragment.
        return if (mUriParams.loadingType == 0) {
            VSLoadingIndicatorView(requireContext(), null)
        } else {
            null
        }
    }

    open fun openPage() {
        var pageUrl = getUrl()
        val parsed = Uri.parse(pageUrl)
        val pageHost: String = parsed.host ?: ""
        // An address with no host, such as a bare relative path, returns here and never attaches
        // or loads the web view.
        if (pageHost.isEmpty()) {
            return
        }
        Timber.d("pageUrlBefore: $pageUrl")
        val appDomain = NetworkFacade.getInstance().domainConfig.appDomain
        // Only hosts that equal the app domain or are its subdomains, or fully match the JSB
        // whitelist, are rewritten and given deviceInfo. Any other host is loaded exactly as given.
        if (pageHost == appDomain || pageHost.endsWith(".$appDomain") || VSJSBBridgeHandler.jsbWhiteList.matcher(pageHost)
                        .matches()) {
            //将页面路径映射为离线资源目录下的 index.html 并附带设备信息

            val parsedUrlPath = parsed.path
            //只在RELEASE状态或使用本地离线包时进行离线仓库命名转换
            val lastUrlPath = if (!AppUtils.isAppDebug() || DevToolActivity.useLocalPackage()) BuildConfig.offlineUrlMapping[parsedUrlPath]?.takeIf { it.isNotEmpty() }?.let { "$it/index.html" } ?: parsedUrlPath else parsedUrlPath
            // Existing query parameters are kept and deviceInfo is appended after them. For
            // example, if the mapping gave "pkg" for path "/home", the path becomes
            // "pkg/index.html". A missing or empty mapping entry, or a debug build not using the
            // local package, keeps the original path.
            pageUrl = parsed.buildUpon().path(lastUrlPath)
                    .appendQueryParameter("deviceInfo", DeviceRespData.getDeviceDataJSON(requireContext())).build().toString()
            Timber.d("pageUrlAfter: $pageUrl")
            Timber.d("--------------------------------pageUrl--------------------------------")
        }
        // The cast of view to ViewGroup holds for every root onCreateView builds: LinearLayout,
        // CommonSwipeRefreshLayout or FrameLayout.
        mWebViewHelper
                .attachFragment(mRefreshLayout ?: view as ViewGroup, this, getCustomLoadingView())
                .go(pageUrl)
    }
}
