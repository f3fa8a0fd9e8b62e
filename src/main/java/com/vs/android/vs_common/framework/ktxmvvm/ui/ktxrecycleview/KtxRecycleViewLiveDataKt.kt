/*
 * Forwards every value from a source LiveData into this mediator, which must itself be observed.
 */
@file:JvmName("KtxRecycleViewLiveDataKt")

package com.vs.android.vs_common.framework.ktxmvvm.ui.ktxrecycleview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun MediatorLiveData<Any>.observeListSource(source: LiveData<Any>) {
    addSource(source) {
        value = it
    }
}
