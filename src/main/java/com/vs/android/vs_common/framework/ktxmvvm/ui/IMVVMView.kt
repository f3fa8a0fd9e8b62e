package com.vs.android.vs_common.framework.ktxmvvm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vs.android.vs_common.framework.ktxmvvm.vm.BaseViewModel

/**
 * 构架基础接口
 */
interface IMVVMView<VM : BaseViewModel> {

    /**
     * 初始化视图
     */
    fun initView(inflater: LayoutInflater? = null, container: ViewGroup? = null, savedInstanceState: Bundle? = null): View

    /**
     * 实例化ViewModel
     */
    fun initViewModel(): VM

    /**
     * 业务逻辑处理，页面逻辑驱动入口
     */
    fun observer()

}
