/*
 * Abstract provider for one model type: it creates holders and, by default, passes binding on to
 * the holder. The adapter registers itself as the provider's owner when the type is bound.
 */
package com.vs.android.vs_common.framework.recycleview.typebind;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 绑定ViewHolder与Model类型的关系类。
 */
public abstract class TypeBindedViewHolderProvider<T, VH extends TypeBindedViewHolder> {

    private TypeBindedViewHolderNovaAdapter adapter;

    protected void onBindViewHolder(VH holder, T data, int position, int viewType) {
        holder.onBindViewHolder(data, position, viewType);
    }

    protected abstract VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);

    protected final TypeBindedViewHolderNovaAdapter getAdapter() {
        return adapter;
    }

    void setAdapter(TypeBindedViewHolderNovaAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns the grid's basic count by default; override it to widen or narrow an item.
     */
    public int getSpanCount(T data, int basicSpanCount, int position) {
        return basicSpanCount;
    }
}
