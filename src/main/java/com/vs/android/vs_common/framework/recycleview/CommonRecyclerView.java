/*
 * Abstract RecyclerView that declares the list-screen operations a subclass must supply: turning
 * load-more on and off, showing or hiding an empty view and a load view, tracking the first load,
 * and resetting. It stores an IList listener that a subclass can call to ask for a refresh, more
 * items or a retry.
 */
package com.vs.android.vs_common.framework.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CommonRecyclerView extends RecyclerView {
    /**
     * Stays null until setListlistener is called, so code that uses it must handle the case where
     * it was never set.
     */
    protected IList listListener;

    public CommonRecyclerView(Context context) {
        super(context);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListlistener(IList lis) {
        this.listListener = lis;
    }

    public abstract void enableLoadMore();

    public abstract void disableLoadMore();


    public abstract void showEmptyView(CharSequence emptyText, View.OnClickListener retryListener);

    public abstract void showEmptyView(CharSequence emptyText);


    public abstract void setLoadingMore(boolean loadingMore);


    public abstract void hideEmptyView();

    public abstract void showLoadView();

    public abstract void hideLoadView();

    public abstract boolean isFirstLoad();

    public abstract void setFirstLoad(boolean firstLoad);

    public abstract void reset();
}
