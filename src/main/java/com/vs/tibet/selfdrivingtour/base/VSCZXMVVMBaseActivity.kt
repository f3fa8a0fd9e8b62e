/*
 * A base activity for MVVM screens. onCreate first runs the parent's debug setup, then sets the
 * content view from initView(), stores initViewModel()'s result and only then calls observer(), so
 * observers can rely on both the view and mViewModel existing.
 */
package com.vs.tibet.selfdrivingtour.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.vs.android.vs_common.framework.ktxmvvm.ui.IMVVMView
import com.vs.android.vs_common.framework.ktxmvvm.vm.BaseViewModel

abstract class VSCZXMVVMBaseActivity<VM : BaseViewModel> : VSCZXBaseActivity(), IMVVMView<VM> {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    /**
     * The factory argument, when given, builds the view model; otherwise the default provider is used.
     */
    inline fun <reified VM : androidx.lifecycle.ViewModel> AppCompatActivity.newViewModel(
            factory: androidx.lifecycle.ViewModelProvider.Factory? = null
    ): VM = (if (factory != null) androidx.lifecycle.ViewModelProvider(this, factory)
            else androidx.lifecycle.ViewModelProvider(this)).get(VM::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initView())
        mViewModel = initViewModel()
        observer()
    }
}
