/*
 * Extensions that feed a MediatorLiveData from another LiveData source: copy each value unchanged,
 * convert it, or convert it and skip null results so the mediator keeps its previous value.
 */
package com.vs.android.vs_common.framework.ktxmvvm.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * 订阅另一个LivData的数据
 */
inline fun <T> MediatorLiveData<T>.observeSource(source: LiveData<T>) {
    addSource(source) { value = it }
}

inline fun <T, Y> MediatorLiveData<Y>.map(
    source: LiveData<T>,
    crossinline converter: (T) -> Y
) {
    addSource(source) {
        value = converter(it)
    }
}

inline fun <T, Y> MediatorLiveData<Y>.maybe(
    source: LiveData<T>,
    crossinline converter: (T) -> Y?
) {
    addSource(source) {
        converter(it)?.let { value = it }
    }
}
