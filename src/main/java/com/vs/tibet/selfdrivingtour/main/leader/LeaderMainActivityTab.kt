/*
 * Defines the leader role's bottom tabs as an enum and adds a lookup from a position index to a
 * tab. Each constant builds its own fragment. createTabView gives every tab the same icon and
 * differs only by the label string resource. A host activity can use the lookup to turn a stored
 * or selected index back into a constant, then ask that constant for its fragment and its tab
 * view.
 */
package com.vs.tibet.selfdrivingtour.main.leader

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.main.BaseMainActivity
import com.vs.tibet.selfdrivingtour.main.HomeCommonTabView
import com.vs.tibet.selfdrivingtour.main.leader.home.HomeFragment
import com.vs.tibet.selfdrivingtour.main.leader.mine.MineFragment
import com.vs.tibet.selfdrivingtour.main.leader.order.OrderFragment

/**
 * Linear scan over the constants; an unknown position such as 7 or -1 falls back to HOME instead
 * of failing.
 */
fun getMainTabByPosition(position: Int): LeaderMainActivityTab {
    for (tab in LeaderMainActivityTab.values()) {
        if (tab.position == position) {
            return tab
        }
    }
    return LeaderMainActivityTab.HOME
}

/** The leader's main tabs, by position: home, orders, mine (each an H5 page of the app domain). */
enum class LeaderMainActivityTab(val position: Int, private val label: Int) {
    HOME(0, R.string.tab_home) {
        override fun createFragment(activity: Activity): Fragment = HomeFragment()
    },
    ORDER(1, R.string.tab_order) {
        override fun createFragment(activity: Activity): Fragment = OrderFragment()
    },
    MINE(2, R.string.tab_mine) {
        override fun createFragment(activity: Activity): Fragment = MineFragment()
    };

    /**
     * Each call returns a fresh fragment instance; none of the three constants reads the activity
     * argument.
     */
    abstract fun createFragment(activity: Activity): Fragment

    fun createTabView(activity: BaseMainActivity): View = HomeCommonTabView(activity).apply {
        setContent(ContextCompat.getDrawable(activity, R.drawable.vs_tab_icon)!!, label)
    }
}
