/*
 * View holder base that keeps a data binding when built from one, using its root as the item view;
 * when built from a plain view, mBinding stays null.
 */
package com.vs.android.vs_common.framework.ktxmvvm.ui.ktxrecycleview

import android.view.View

import androidx.databinding.ViewDataBinding

import com.vs.android.vs_common.framework.recycleview.typebind.TypeBindedViewHolder

/**
 * 支持DataBinding
 */
abstract class KtxBaseViewHolder<T, B : ViewDataBinding> : TypeBindedViewHolder<T> {
    constructor(b: B) : super(b.root) {
        this.mBinding = b
    }
    constructor(itemView: View) : super(itemView) {
        this.mBinding = null
    }

    val mBinding: B?
}
