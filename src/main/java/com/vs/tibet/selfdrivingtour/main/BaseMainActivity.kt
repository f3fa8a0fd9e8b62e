/*
 * Hosts a bottom-tab main screen: a ViewPager2 of fragments bound to a TabLayout, with subclasses
 * supplying the tab count, each page fragment and each tab's view. onCreate sets up the system
 * bars, inflates the binding, wires pager and tabs, then refreshes the user profile. Tab reselect
 * and unselect events go both to the page fragment, when it is an ITabPage, and to the tab's
 * custom view, which must be an IHomeTabView. The select callback is left to subclasses.
 */
package com.vs.tibet.selfdrivingtour.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.vs.android.vs_common.account.login.repo.LoginSession
import com.vs.android.vs_common.common.appground.IMainActivity
import com.vs.android.vs_common.ui.tab.AbsVSCommonFragmentStateAdapter
import com.vs.android.vs_common.ui.tab.ITabPage
import com.vs.android.vs_common.ui.tab.VSTabLayoutMediator
import com.vs.tibet.selfdrivingtour.R
import com.vs.tibet.selfdrivingtour.base.VSCZXBaseActivity
import com.vs.tibet.selfdrivingtour.databinding.ActivityMainBinding
import timber.log.Timber

abstract class BaseMainActivity : VSCZXBaseActivity(), TabLayout.OnTabSelectedListener,
    IMainActivity {

    protected lateinit var viewPager: ViewPager2
    protected lateinit var tabLayout: TabLayout
    protected lateinit var binding: ActivityMainBinding
    /**
     * Built once on first use and shared, so pages can change the status bar style on the same
     * instance, as MainTabBaseFragment does when its tab is selected.
     */
    val mImmersionBar by lazy {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true)
            .transparentStatusBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.init()
        // The binding and both views must be assigned before initViewPager, which reads viewPager
        // and tabLayout.
        binding = ActivityMainBinding.inflate(layoutInflater)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        setContentView(binding.root)

        initViewPager()
        LoginSession.refreshUserProfileVo()
    }

    private fun initViewPager() {
        viewPager.apply {
            // With as many offscreen pages as there are tabs, every page stays alive once created,
            // and with swiping off, pages change only through the tabs.
            offscreenPageLimit = tabCount()
            isUserInputEnabled = false
            adapter =
                object : AbsVSCommonFragmentStateAdapter(supportFragmentManager, lifecycle) {
                    override fun initFragment(position: Int): Fragment {
                        return createFragmentByPosition(position)
                    }

                    override fun getItemCount(): Int {
                        return tabCount()
                    }
                }
        }
        VSTabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.customView = customView(position, this)
        }.scrollAble(false)
            .attach()
        tabLayout.addOnTabSelectedListener(this)
    }

    fun getChildFragment(position: Int): ITabPage? {
        val adapter = viewPager.adapter
        // Returns null when there is no adapter, no pages, or the position is past the end, e.g.
        // position 4 with 4 tabs.
        return if (adapter == null || adapter.itemCount == 0 || position >= adapter.itemCount) {
            null
        } else {
            val fragment = (adapter as AbsVSCommonFragmentStateAdapter).getFragment(position)
            if (fragment is ITabPage) {
                fragment
            } else {
                null
            }
        }
    }

    abstract fun tabCount(): Int

    abstract fun createFragmentByPosition(position: Int): Fragment

    override fun onTabReselected(tab: TabLayout.Tab?) {
        Timber.d("onTabReselected , position : ${tab?.position}, title: ${tab?.text}")
        tab?.let {
            getChildFragment(it.position)?.onTabReselected(it)
        }
        (tab?.customView as IHomeTabView).onTabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        Timber.d("onTabUnselected, ${tab?.position} title: ${tab?.text}")
        tab?.let {
            getChildFragment(it.position)?.onTabUnselected(it)
        }
        (tab?.customView as IHomeTabView).onTabUnselected(tab)
    }

    abstract fun customView(position: Int, baseMainActivity: BaseMainActivity): View

}
