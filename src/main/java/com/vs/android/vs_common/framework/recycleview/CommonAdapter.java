/*
 * Abstract RecyclerView adapter base that adds methods for reading, replacing and appending the
 * list of items it shows.
 */
package com.vs.android.vs_common.framework.recycleview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract List<T> getItems();

    public abstract void setItems(List<T> items);

    public abstract void addItems(List<T> items);


}
