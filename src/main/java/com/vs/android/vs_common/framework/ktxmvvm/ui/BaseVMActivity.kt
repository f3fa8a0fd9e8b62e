/*
 * Activity base whose onCreate sets the content view from initView with all arguments null, then
 * stores the result of initViewModel, then calls observer. Because of this order, mViewModel is
 * already set when observer runs.
 */
package com.vs.android.vs_common.framework.ktxmvvm.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.vs.android.vs_common.base.VSBaseActivity
import com.vs.android.vs_common.framework.ktxmvvm.vm.BaseViewModel

/**
 * ViewModel Activity 基础封装
 */
abstract class BaseVMActivity<VM : BaseViewModel> : VSBaseActivity(), IMVVMView<VM> {

    lateinit var mViewModel: VM

    /**
     * The factory argument, when given, builds the view model; otherwise the default factory does.
     */
    inline fun <reified T : ViewModel> AppCompatActivity.newViewModel(factory: ViewModelProvider.Factory? = null): T {
        // The provider returns the instance of this class already held in this activity's store,
        // for example after a rotation, instead of building a new one.
        val provider = if (factory != null) ViewModelProvider(this, factory) else ViewModelProvider(this)
        return provider.get(T::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initView())
        mViewModel = initViewModel()
        observer()
    }

}
