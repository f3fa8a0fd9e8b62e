/*
 * Finds the LifecycleOwner a view should observe with: the view lifecycle of the innermost
 * fragment whose view tree contains the view, otherwise the context itself. getMyFragment walks
 * the activity's top-level fragments in order, findInFragment recurses into child fragments before
 * checking a fragment's own view, and findInViewGroup does a depth-first search of a view tree.
 */
package com.vs.android.vs_common.framework.ktxmvvm

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

fun View.getLifecycleOwner(context: Context) : LifecycleOwner {
    val fragment = getMyFragment(context)
    // A found fragment's view contains the target, so its view lifecycle is available; the
    // fallback cast throws ClassCastException if the context is not a LifecycleOwner.
    val lf = fragment?.viewLifecycleOwner ?: (context as LifecycleOwner)

    Timber.d("getMyLifecycleOwner: ${lf.javaClass.simpleName} for :${this@getLifecycleOwner.javaClass.simpleName}")
    return lf
}

fun View.getMyFragment(context: Context): Fragment? {
    // Throws ClassCastException if the context is not a FragmentActivity.
    val fragments = (context as FragmentActivity).supportFragmentManager.fragments
    var realFragment: Fragment? = null
    // return@breaking leaves run, so the first top-level fragment with a match wins and later ones
    // are not searched.
    run breaking@{
        fragments.forEach { fragment ->
            val find = findInFragment(fragment, this)
            if (find != null) {
                realFragment = find
            }
            if (realFragment != null) {
                Timber.d("Get_ParentFragment: ${fragment.javaClass.simpleName}, rv: ${this@getMyFragment.javaClass.simpleName}")
                return@breaking
            }
        }
    }
    Timber.d("getMyFragment: ${realFragment?.javaClass?.simpleName} for :${this@getMyFragment.javaClass.simpleName}")
    return realFragment
}

// Child fragments are searched first, then the fragment's own view hierarchy
private fun findInFragment(fragment: Fragment, view: View): Fragment? {
    // Example: parent P holds child C, and the view sits in C's tree; the search returns C, not P.
    if (fragment.childFragmentManager.fragments.size > 0) {
        fragment.childFragmentManager.fragments.forEach {
            val fs = findInFragment(it, view)
            if (fs != null) {
                Timber.d("Get_RealFragment2:  ${it.javaClass.simpleName}, view: ${view.javaClass.simpleName}")
                return fs
            }
        }
    }
    // A fragment without a view passes null, which matches nothing and yields null.
    return if (findInViewGroup(fragment.view, view)) {
        Timber.d("Get_RealFragment1:  ${fragment.javaClass.simpleName}, view: ${view.javaClass.simpleName}")
        fragment
    } else {
        null
    }
}

private fun findInViewGroup(rootView: View?, target: View): Boolean {
    if (rootView == target) {
        Timber.d("Get_InViewGroup1:  ${rootView?.javaClass?.simpleName}, rv: ${target.javaClass.simpleName}")
        return true
    }

    if (rootView is ViewGroup) {
        // Children are scanned in index order, stopping at the first subtree that contains the
        // target.
        for (index in 0 until rootView.childCount) {
            val child = rootView.getChildAt(index)
            val isBroke = findInViewGroup(child, target)
            if (isBroke) {
                Timber.d("Get_InViewGroup2: ${rootView.javaClass.simpleName}, rv: ${target.javaClass.simpleName}")
                return isBroke
            }
        }
    }
    return false
}
