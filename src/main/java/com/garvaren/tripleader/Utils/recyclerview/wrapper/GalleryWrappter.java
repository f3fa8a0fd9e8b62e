/*
 * Registers one delegate that accepts every item with the given layout, so all rows share view
 * type 0. Each bind is forwarded to the subclass's convert. Any delegate added later is never
 * chosen, because this one matches first.
 */
package com.garvaren.tripleader.Utils.recyclerview.wrapper;

import android.content.Context;

import com.garvaren.tripleader.Utils.recyclerview.MultiItemTypeAdapter;
import com.garvaren.tripleader.Utils.recyclerview.base.ItemViewDelegate;
import com.garvaren.tripleader.Utils.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 横向画廊列表：单一布局，子类在convert中填充每一项
 */
public abstract class GalleryWrappter<T> extends MultiItemTypeAdapter<T> {

    public GalleryWrappter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepting everything makes this delegate the first match for every row.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // The qualified call reaches the adapter's abstract convert, not this delegate's
                // own method of the same name.
                GalleryWrappter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
