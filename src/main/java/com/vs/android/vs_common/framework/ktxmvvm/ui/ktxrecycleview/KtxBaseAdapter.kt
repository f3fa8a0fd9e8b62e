/*
 * Adapter base over items of any type that takes a LayoutInflater from the recycler view's context
 * once, at construction, for subclasses to inflate rows.
 */
package com.vs.android.vs_common.framework.ktxmvvm.ui.ktxrecycleview

import android.view.LayoutInflater

import com.vs.android.vs_common.framework.recycleview.typebind.TypeBindedViewHolderNovaAdapter

abstract class KtxBaseAdapter<VH : KtxBaseViewHolder<*, *>>(recyclerView: KtxRecycleView<*>) :
    TypeBindedViewHolderNovaAdapter<Any>() {
    val inflater: LayoutInflater = LayoutInflater.from(recyclerView.context)
}
