/*
 * Subclasses build pages in initFragment. createFragment records each one in mFragments, so other
 * code can reach a page's fragment through getFragment.
 */
package com.vs.android.vs_common.ui.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A FragmentStateAdapter that remembers the fragment it made for each position. */
abstract class AbsVSCommonFragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val mFragments = HashMap<Int, Fragment>()

    abstract fun initFragment(position: Int): Fragment

    final override fun createFragment(position: Int): Fragment =
        initFragment(position).also { mFragments[position] = it }

    /**
     * Null for a position whose fragment this adapter has not created. A later creation for the
     * same position replaces the entry.
     */
    fun getFragment(position: Int): Fragment? = mFragments[position]
}
