/*
 * Chooses the host names the app talks to. At init it picks the online or test host from a debug
 * switch and sets the app, API and root domains all to that one value. Base URLs are built as
 * https on the current app domain.
 */
package com.vs.tibet.selfdrivingtour.network

import com.vs.android.vs_common.network.domain.AbsDomainConfig
import com.vs.tibet.selfdrivingtour.debug.DevToolActivity

import timber.log.Timber

object VSDomainConfig : AbsDomainConfig() {
    override fun initDomain() {
        // The choice is made only when initDomain runs; toggling the switch later has no effect
        // until it runs again.
        mAppDomain = if (DevToolActivity.useOnlineDomain()) {
            //线上
            "online.tour.example"
        } else {
            //测试
            "test.tour.example"
        }
        mAPIDomain = mAppDomain
        mRootDomain = mAppDomain
        Timber.d("VSDomainConfig: $this")
    }

    override fun getAppReleaseDomain(): String {
        return mAppDomain
    }
    override fun getAppRootDomain(): String {
        return mRootDomain
    }
    /**
     * Moves the app and API domains but leaves the root domain at its init value, so
     * getAppRootDomain can then differ from getAppReleaseDomain.
     */
    override fun changeDomain(domain: String) {
        mAppDomain = domain
        mAPIDomain = mAppDomain
    }
    override fun getApiBaseUrl(): String {
        return "https://$mAppDomain"
    }

    override fun getExtraAppDomain(): MutableList<String> {
        val list = mutableListOf<String>()
        list.add("extra.tour.example")
        return list
    }

    override fun isOnlineDomain(): Boolean {
        return true
    }
}
