/*
 * Points this main-tab fragment at a recommendation page whose query keeps the navigation bar
 * visible and the back button hidden.
 */
package com.vs.tibet.selfdrivingtour.main.community

import com.vs.tibet.selfdrivingtour.main.MainTabBaseFragment

class CommunityFragment : MainTabBaseFragment() {
    override fun pagePath(): String {
        return "/client/smartRecommendation?title=定制&hideNavigationBar=false&hideBack=true&hideBack=true"
    }
}
