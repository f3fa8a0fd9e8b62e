/*
 * Leader "mine" tab: loads the /leader/my page with statusBarStyle 1 and no navigation bar.
 */
package com.vs.tibet.selfdrivingtour.main.leader.mine

import com.vs.tibet.selfdrivingtour.main.MainTabBaseFragment

open class MineFragment : MainTabBaseFragment() {

    override fun pagePath(): String {
        return "/leader/my?statusBarStyle=1&hideNavigationBar=true"
    }
}
