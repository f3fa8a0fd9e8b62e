/*
 * init registers the lifecycle callbacks and the manager service. activities grows on create and
 * shrinks on destroy, while started counts activities between start and stop, so the app is in the
 * foreground while started is above zero. AppGroundManager reads and changes the same two lists
 * from outside.
 */
package com.vs.android.vs_common.common.appground

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sankuai.waimai.router.service.ServiceLoader

/**
 * Follows every activity of the app (its stack and how many are started) and serves that as
 * [IAppGroundManager] through the router's ServiceLoader.
 */
object AppGlobalEventFacade : Application.ActivityLifecycleCallbacks {

    internal val activities = mutableListOf<Activity>()
    internal val listeners = mutableListOf<AppGroundListener>()
    private var started = 0

    fun init(app: Application) {
        // Unregistering first means a second init does not deliver each event twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
        ServiceLoader.put(IAppGroundManager::class.java, "IAppGroundManager", AppGroundManager::class.java, true)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities += activity
    }

    override fun onActivityStarted(activity: Activity) {
        // onAppForeground fires only on the 0 to 1 step, such as the first start after every
        // activity stopped. A copy of the list is iterated, so a listener may remove itself.
        if (started++ == 0) listeners.toList().forEach { it.onAppForeground(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going negative on a stop without a matching start, and
        // background fires only on the 1 to 0 step.
        if (started > 0 && --started == 0) listeners.toList().forEach { it.onAppBackground(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities -= activity
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    class AppGroundManager : IAppGroundManager {
        override fun popActivity(count: Int) {
            // Finishes the most recently created activities not already finishing. A count above
            // the stack size finishes them all, zero finishes none, and a negative count throws.
            activities.filter { !it.isFinishing }.takeLast(count).forEach { it.finish() }
        }

        override fun addAppGroundListener(listener: AppGroundListener) {
            // Duplicates are kept, so such a listener is called once per add.
            listeners += listener
        }

        override fun removeAppGroundListener(listener: AppGroundListener) {
            listeners -= listener
        }
    }
}
