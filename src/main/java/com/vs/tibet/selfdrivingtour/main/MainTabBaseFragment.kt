/*
 * A web view page for one main tab, whose URL is the API base URL followed by pagePath(). Loading
 * is skipped while the session is a visitor login, unless a subclass overrides canLoadWhenVisitor.
 * Selecting the tab restyles the host activity's status bar.
 */
package com.vs.tibet.selfdrivingtour.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.android.vs_common.ui.tab.ITabPage
import com.vs.tibet.selfdrivingtour.base.CZXWebViewFragment
import com.vs.tibet.selfdrivingtour.network.VSDomainConfig
import timber.log.Timber

abstract class MainTabBaseFragment : CZXWebViewFragment(), ITabPage {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("openPage onCreate: ${pagePath()}")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract fun pagePath(): String

    /**
     * Requires the host to be a BaseMainActivity. Dark status bar text is used unless the page's
     * statusBarStyle is 1.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        super.onTabSelected(tab)
        (requireActivity() as BaseMainActivity).mImmersionBar.statusBarDarkFont(
            mUriParams.statusBarStyle != 1
        ).init()
    }

    override fun getUrl(): String {
        return getBaseUrl() + pagePath()
    }

    open fun getBaseUrl(): String {
        return VSDomainConfig.getApiBaseUrl()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("MainTabBaseFragment: onResume, ${pagePath()}")
    }

    override fun onPause() {
        super.onPause()
        Timber.d("MainTabBaseFragment: onPause, ${pagePath()}")
    }

    override fun openPage() {
        if (canLoadWhenVisitor()) {
            Timber.d("openPage canLoadWhenVisitor: ${pagePath()}")
            super.openPage()
        }
    }

    /**
     * By default this is true only when the session is not a visitor login, so openPage loads
     * nothing for visitors.
     */
    open fun canLoadWhenVisitor(): Boolean {
        return !LoginSession.isVisitorLogined()
    }

    override fun singlePage(): Boolean {
        return false
    }
}
