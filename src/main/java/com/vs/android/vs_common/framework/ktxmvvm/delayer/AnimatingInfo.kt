/*
 * Holds one running animation's name and cookie, plus the actions waiting for it to stop. The list
 * is created on first add.
 */
package com.vs.android.vs_common.framework.ktxmvvm.delayer

class AnimatingInfo(val name: String, val cookie: Int) {

    var actions: MutableList<DelayAction>? = null
        private set

    fun addDelayAction(action: DelayAction) {
        if (actions == null) actions = mutableListOf()
        // The list stays null until an action is added. The helper reads a null list as nothing to
        // run.
        actions!!.add(action)
    }

    fun clearDelayAction() {
        actions?.clear()
    }


    fun addDelayAction(runnable: Runnable, independent: Boolean) {
        addDelayAction(DelayAction(runnable, independent))
    }

}
