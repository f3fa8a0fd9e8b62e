/*
 * Base holder for typed binding. By default the provider calls onBindViewHolder with the item, its
 * position and the holder's RecyclerView view type, which still carries the 100 offset.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

import android.view.View;

import com.vs.android.vs_common.framework.recycleview.widget.VSRecyclerView;

/**
 * 一个绑定到Model类型的ViewHolder基类，你需要继承来实现你的视图层。
 */
public abstract class TypeBindedViewHolder<T> extends VSRecyclerView.NovaViewHolder {

    public TypeBindedViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void onBindViewHolder(T data, int position, int viewType);
}
