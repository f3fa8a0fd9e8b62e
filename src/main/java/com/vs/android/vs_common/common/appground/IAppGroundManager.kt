/*
 * Contract for managing the activity stack and for registering listeners that hear the app's
 * switches between foreground and background.
 */
package com.vs.android.vs_common.common.appground

/** The app's activity stack and foreground state; served by the router's ServiceLoader under "IAppGroundManager". */
interface IAppGroundManager {
    /** Finishes the top [count] activities. */
    fun popActivity(count: Int)
    fun addAppGroundListener(listener: AppGroundListener)
    fun removeAppGroundListener(listener: AppGroundListener)
}
