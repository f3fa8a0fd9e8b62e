/*
 * Keeps, per activity or fragment, a stack of running animations keyed by a name and the identity
 * hash of a cookie object, and holds back actions until they end. An action queued while something
 * animates is attached to the newest entry. Stopping an entry runs its actions on the main thread
 * or passes them to the newest entry still running. The companion functions turn a View, Fragment,
 * FragmentActivity or ContextWrapper into the helper scoped to that owner and forward the call to
 * it.
 */
package com.vs.android.vs_common.framework.ktxmvvm.delayer

import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.vs.android.vs_common.framework.ktxmvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AnimatingHelper : BaseViewModel(), IAnimatingContext {

    /**
     * Used as a stack: the last element is the current animation. Starting the same name and
     * cookie twice pushes two entries.
     */
    private val actionList: MutableList<AnimatingInfo> = mutableListOf()

    override fun startAnimator(name: String, cookie: Int) {
        actionList.add(AnimatingInfo(name, cookie))
    }

    override fun stopAnimator(name: String, cookie: Int) {
        // The loop keeps going after a match, so every entry with that name and cookie is removed,
        // not only the first.
        val iterator = actionList.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            if (info.name == name && info.cookie == cookie) {
                iterator.remove()
                val actions = info.actions
                // Read after the removal, so this is the newest remaining entry. If the stopped
                // entry was not on top, its dependent actions go to an animation that started
                // later.
                val current = peekAnimatingInfo()
                actions?.let {
                    for (action in it) {
                        // Dependent actions move to the animation still running; the rest run now on the main thread.
                        current?.let { info ->
                            if (action.independent) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    action.action.run()
                                }
                            } else {
                                info.addDelayAction(action)
                            }
                        } ?: GlobalScope.launch(Dispatchers.Main) {
                            action.action.run()
                        }
                    }
                    // Empties the stopped entry's list; any dependent actions now live only in the
                    // receiving entry.
                    actions.clear()
                }
            }
        }
    }

    private fun peekAnimatingInfo(): AnimatingInfo? {
        return if (actionList.size > 0) {
            actionList[actionList.size - 1]
        } else null
    }

    override fun isAnimating(): Boolean {
        return peekAnimatingInfo() != null
    }

    override fun addDelayAction(runnable: Runnable, independent: Boolean) {
        // The action waits only on the newest animation and is released when that one stops.
        val info = peekAnimatingInfo()
        if (info != null) {
            info.addDelayAction(runnable, independent)
        } else {
            // Nothing is animating, so the action runs now on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                runnable.run()
            }
        }
    }

    override fun clearDelayAction() {
        // Only the newest entry loses its queued actions; older entries keep theirs.
        peekAnimatingInfo()?.clearDelayAction()
    }

    companion object {

        @JvmStatic
        private fun checkContext(context: Any?, upper: Boolean = true): IAnimatingContext? {
            // A View is replaced by its Context, which is then matched against the cases below.
            var targetContext = if (context is View) {
                context.context
            } else context

            // ViewModelProvider hands back the same helper for the same owner, so every caller
            // using that activity shares one stack.
            return when (targetContext) {
                is FragmentActivity -> ViewModelProvider(targetContext)[AnimatingHelper::class.java]
                is Fragment -> {
                    // A fragment that is not added resolves to null, and the public functions then
                    // return false.
                    if (targetContext.isAdded) {
                        val cur = ViewModelProvider(targetContext)[AnimatingHelper::class.java]
                        val parent = targetContext.activity
                        // With upper set, start and stop are recorded in both the fragment's and
                        // the activity's helper. The query functions pass false, so they see only
                        // the fragment's own stack.
                        if (upper && parent != null) {
                            AnimatingContextWrapper(cur, ViewModelProvider(parent)[AnimatingHelper::class.java])
                        } else cur
                    } else null
                }
                is ContextWrapper -> {
                    // Only one level of baseContext is unwrapped; a context wrapped twice resolves
                    // to null.
                    val base = targetContext.baseContext
                    if (base is FragmentActivity) {
                        ViewModelProvider(base)[AnimatingHelper::class.java]
                    } else null
                }
                else -> null
            }
        }


        @JvmStatic
        fun startAnimator(context: Any, name: String?, cookie: Any, upper: Boolean = true): Boolean {
            return checkContext(context, upper)?.let {
                it.startAnimator(name
                        ?: context.toString(), System.identityHashCode(cookie))
                true
            } ?: false
        }

        @JvmStatic
        fun stopAnimator(context: Any, name: String?, cookie: Any, upper: Boolean = true): Boolean {
            return checkContext(context, upper)?.let {
                it.stopAnimator(name
                        ?: context.toString(), System.identityHashCode(cookie))
                true
            } ?: false
        }


        @JvmStatic
        fun isAnimatingNow(context: Any): Boolean {
            return checkContext(context, false)?.isAnimating() ?: false
        }

        @JvmStatic
        fun addDelayAction(context: Any, runnable: Runnable?, independent: Boolean = true): Boolean {
            return checkContext(context, false)?.let {
                // A null runnable gives false only once the context has resolved. An unresolved
                // context gives false as well.
                if (runnable == null) return false
                it.addDelayAction(runnable, independent)
                true
            } ?: false
        }

        @JvmStatic
        fun clearDelayAction(context: Any) {
            checkContext(context, false)?.clearDelayAction()
        }

    }
}
