/*
 * Builds view-holder providers from a factory lambda, either returned or registered directly on a
 * KtxBaseAdapter for an item type.
 */
@file:JvmName("UtilsKt")

package com.vs.android.vs_common.framework.ktxmvvm.ui.ktxrecycleview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.vs.android.vs_common.framework.recycleview.typebind.TypeBindedViewHolder
import com.vs.android.vs_common.framework.recycleview.typebind.TypeBindedViewHolderProvider

/**
 * crossinline is needed because the lambda is invoked inside the anonymous provider's method.
 */
inline fun <T, reified H : TypeBindedViewHolder<*>> easyProvider(crossinline onCreateViewHolder: (LayoutInflater, ViewGroup) -> H): TypeBindedViewHolderProvider<T, H> =
    object : TypeBindedViewHolderProvider<T, H>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): H {
            return onCreateViewHolder.invoke(inflater, parent)
        }
    }

inline fun <reified T : Any, reified H : TypeBindedViewHolder<*>> KtxBaseAdapter<*>.easyBind(crossinline onCreateViewHolder: (LayoutInflater, ViewGroup) -> H) {
    // Reified T supplies T::class.java as the key; generics are erased, so List<String> and
    // List<Int> share one key.
    bindType(T::class.java, object : TypeBindedViewHolderProvider<T, H>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): H {
            return onCreateViewHolder.invoke(inflater, parent)
        }
    })
}
