// Stand-in for FlowHelper tablib (com.zhengsr.tablib), not served by the registry: the members this app calls.
package com.zhengsr.tablib.view.adapter;

import java.util.ArrayList;
import java.util.List;

/** The tab titles: one tab per item, shown as String.valueOf(item). */
public class TabFlowAdapter<T> {
    private final List<T> data;

    public TabFlowAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }
}
