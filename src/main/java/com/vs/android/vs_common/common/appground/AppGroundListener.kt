/*
 * Callbacks for the app's switches between foreground and background, each given the activity at
 * the switch.
 */
package com.vs.android.vs_common.common.appground

import android.app.Activity

/** Told when the app's first activity starts (foreground) and its last one stops (background). */
interface AppGroundListener {
    fun onAppForeground(toActivity: Activity)
    fun onAppBackground(fromActivity: Activity)
}
