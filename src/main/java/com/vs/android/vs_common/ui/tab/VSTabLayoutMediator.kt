/*
 * Wraps TabLayoutMediator in a chainable setup. scrollAble sets the tab mode, and attach starts
 * syncing, with configure setting up each tab by position.
 */
package com.vs.android.vs_common.ui.tab

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Links a TabLayout to a ViewPager2 (one tab per page, configured by [configure]). */
class VSTabLayoutMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val configure: (TabLayout.Tab, Int) -> Unit
) {
    /** Scrollable tabs, or (false) tabs sharing the width. */
    fun scrollAble(scrollable: Boolean): VSTabLayoutMediator {
        tabLayout.tabMode = if (scrollable) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        return this
    }

    fun attach(): VSTabLayoutMediator {
        // The ViewPager2 must already have an adapter at this point, or TabLayoutMediator.attach
        // throws IllegalStateException.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> configure(tab, position) }.attach()
        return this
    }
}
