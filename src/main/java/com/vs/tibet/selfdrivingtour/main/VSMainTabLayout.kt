/*
 * A tab layout that, during a visitor login, opens the login screen instead of selecting any tab
 * except the first. A null tab also counts as not the first.
 */
package com.vs.tibet.selfdrivingtour.main

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.tibet.selfdrivingtour.router.goLogin

class VSMainTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    override fun selectTab(tab: Tab?) {
        if (tab?.position != 0 && LoginSession.isVisitorLogined()){
            context.goLogin(true)
            return
        }
        super.selectTab(tab)
    }
}
