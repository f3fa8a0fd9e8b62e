/*
 * User callback that returns the provider class meant to handle a given item.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

/**
 * 一对多绑定中的Linker，你需要实现这个类以将多种Model分发到对应的Binder上。
 */
public interface OnToManyClassLinker<T> {
    Class<? extends TypeBindedViewHolderProvider<T, ?>> index(int position, T data);
}
