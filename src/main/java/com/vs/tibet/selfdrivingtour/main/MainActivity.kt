/*
 * The concrete main screen, whose tabs and pages come from LeaderMainActivityTab entries matched
 * by their position field.
 */
package com.vs.tibet.selfdrivingtour.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.vs.tibet.selfdrivingtour.main.leader.LeaderMainActivityTab
import timber.log.Timber

class MainActivity : BaseMainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Forwards selection to the page fragment, when it is an ITabPage, and to the tab's view.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        Timber.d("onTabSelected, position: ${tab?.position} title: ${tab?.text}")
        tab?.let {
            getChildFragment(it.position)?.onTabSelected(it)
            (it.customView as IHomeTabView).onTabSelected(it)
        }
    }

    override fun tabCount(): Int {
        return LeaderMainActivityTab.values().size
    }

    override fun createFragmentByPosition(position: Int): Fragment =
        getMainTabByPosition(position).createFragment(this)

    override fun customView(position: Int, baseMainActivity: BaseMainActivity): View {
        return getMainTabByPosition(position).createTabView(baseMainActivity)
    }

    /**
     * Linear search by each entry's position. A position that no entry has falls back to HOME, so
     * the tab view and the page for one index always come from the same entry.
     */
    private fun getMainTabByPosition(position: Int): LeaderMainActivityTab {
        LeaderMainActivityTab.values().forEach {
            if (it.position == position) {
                return it
            }
        }
        return LeaderMainActivityTab.HOME
    }
}
