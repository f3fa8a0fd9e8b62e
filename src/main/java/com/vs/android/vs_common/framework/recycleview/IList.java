/*
 * Callbacks a list fires to request a refresh, more items or a retry.
 */
package com.vs.android.vs_common.framework.recycleview;

public interface IList {
    void refresh();

    void loadMore();

    void retry();

}
