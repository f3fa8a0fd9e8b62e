/*
 * Fragment base that returns the result of initView from onCreateView. Once the view exists, it
 * stores the result of initViewModel and then calls observer, in that order. mViewModel is
 * therefore unset until onViewCreated, and reading it in initView or earlier throws an
 * uninitialized-property exception.
 */
package com.vs.android.vs_common.framework.ktxmvvm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.vs.android.vs_common.base.VSBaseFragment
import com.vs.android.vs_common.framework.ktxmvvm.vm.BaseViewModel

abstract class BaseVMFragment<VM : BaseViewModel> : VSBaseFragment(), IMVVMView<VM> {

    protected lateinit var mViewModel: VM

    /**
     * The factory argument, when given, builds the view model here too; scoping is to this
     * Fragment, not its activity.
     */
    inline fun <reified T : ViewModel> Fragment.newViewModel(factory: ViewModelProvider.Factory? = null): T {
        val provider = if (factory != null) ViewModelProvider(this, factory) else ViewModelProvider(this)
        return provider.get(T::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater, container and saved state are passed through here, unlike the activity,
        // which calls initView with all of them null.
        return initView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = initViewModel()
        observer()
    }
}
