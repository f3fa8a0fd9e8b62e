/*
 * Leader order tab: loads the leader order page with statusBarStyle 1 and no navigation bar.
 */
package com.vs.tibet.selfdrivingtour.main.leader.order

import com.vs.tibet.selfdrivingtour.main.MainTabBaseFragment

open class OrderFragment : MainTabBaseFragment() {

    override fun pagePath(): String {
        return "/leader/leaderorder?statusBarStyle=1&hideNavigationBar=true"
    }
}
