/*
 * Contract for recording animations by name and integer cookie and for deferring actions until
 * they finish.
 */
package com.vs.android.vs_common.framework.ktxmvvm.delayer

interface IAnimatingContext {

    fun startAnimator(name: String, cookie: Int)

    fun stopAnimator(name: String, cookie: Int)

    fun isAnimating(): Boolean

    fun addDelayAction(runnable: Runnable, independent: Boolean)

    fun clearDelayAction()

}
