package com.vs.tibet.selfdrivingtour.main.leader

/**
 * Unknown positions fall back to HOME, so callers always receive a tab.
 */
fun getMainTabByPosition(position: Int): LeaderMainActivityTab {
    for (tab in LeaderMainActivityTab.values()) {
        if (tab.position == position) {
            return tab
        }
    }
    return LeaderMainActivityTab.HOME
}
