package com.vs.android.vs_common.ui.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A FragmentStateAdapter that finds the fragment it shows at each position. */
abstract class AbsVSCommonFragmentStateAdapter(private val fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    abstract fun initFragment(position: Int): Fragment

    final override fun createFragment(position: Int): Fragment = initFragment(position)

    /** The page's fragment as the fragment manager holds it ("f" + item id), also one it restored after a recreation. */
    fun getFragment(position: Int): Fragment? = fragmentManager.findFragmentByTag("f${getItemId(position)}")
}
