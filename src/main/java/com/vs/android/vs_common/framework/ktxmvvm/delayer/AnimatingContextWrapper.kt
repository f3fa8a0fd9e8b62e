/*
 * Broadcasts animator start and stop calls to each wrapped context in the order given, so one
 * animation is recorded in several helpers at once; the other interface methods do nothing here.
 */
package com.vs.android.vs_common.framework.ktxmvvm.delayer

class AnimatingContextWrapper(vararg contexts: IAnimatingContext) : IAnimatingContext {

    private val contexts = contexts

    /**
     * Each context gets the same name and cookie, so a later stop with that same pair removes the
     * entry from all of them.
     */
    override fun startAnimator(name: String, cookie: Int) {
        contexts.forEach {
            it.startAnimator(name, cookie)
        }
    }

    override fun stopAnimator(name: String, cookie: Int) {
        contexts.forEach {
            it.stopAnimator(name, cookie)
        }
    }

    override fun isAnimating(): Boolean {
        return false
    }

    override fun addDelayAction(runnable: Runnable, independent: Boolean) {
    }

    override fun clearDelayAction() {
    }
}
