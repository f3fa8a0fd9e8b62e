/*
 * Adapter base that calls easyBindType during construction, before any subclass property
 * initializers have run.
 */
package com.vs.android.vs_common.framework.ktxmvvm.ui.ktxrecycleview

abstract class KtxEasyBindBaseAdapter(recyclerView: KtxRecycleView<*>) :
    KtxBaseAdapter<KtxBaseViewHolder<*, *>>(recyclerView) {

    init {
        easyBindType()
                 }

    abstract fun easyBindType()
}
