/*
 * Leader home tab showing the map page. It resolves that page against the API base URL and allows
 * loading for visitors. It also sets the status-bar font from the page's statusBarStyle parameter
 * before the base fragment builds its view.
 */
package com.vs.tibet.selfdrivingtour.main.leader.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vs.tibet.selfdrivingtour.main.BaseMainActivity
import com.vs.tibet.selfdrivingtour.main.MainTabBaseFragment
import com.vs.tibet.selfdrivingtour.network.VSDomainConfig
import com.vs.tibet.selfdrivingtour.vsjsb.LocationJSB

class HomeFragment : MainTabBaseFragment() {

    override fun getBaseUrl(): String {
        return VSDomainConfig.apiBaseUrl
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so each return to this tab flags LocationJSB to request location
        // again.
        LocationJSB.needRequestThisTime = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireActivity() as BaseMainActivity).mImmersionBar.statusBarDarkFont(mUriParams.statusBarStyle != 1).init()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun canLoadWhenVisitor(): Boolean {
        return true
    }

    override fun pagePath(): String {
        return "/client/MapDisplay?statusBarStyle=0&hideNavigationBar=true"
    }
}
