/*
 * Lets tab pages override only the selection callbacks they need, since each hook has an empty
 * default.
 */
package com.vs.android.vs_common.ui.tab

import com.google.android.material.tabs.TabLayout

/** A page or tab view told about its tab's selection; each hook does nothing by default. */
interface ITabPage {
    fun onTabSelected(tab: TabLayout.Tab?) {}
    fun onTabUnselected(tab: TabLayout.Tab?) {}
    fun onTabReselected(tab: TabLayout.Tab?) {}
}
