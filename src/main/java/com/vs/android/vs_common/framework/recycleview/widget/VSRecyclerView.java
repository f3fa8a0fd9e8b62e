/*
 * Tracks paging state for a list. onPreLoad sets mLoading, and onPreComplete or onPreError clears
 * it; the scroll listener reads it so that it asks for the next page only when none is in flight.
 * Subclasses override the on-pre hooks to run the request and show the data. NovaAdapter routes
 * RecyclerView's adapter calls to its normal-item methods.
 */
package com.vs.android.vs_common.framework.recycleview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list that pages: {@link #load(boolean)} asks for a page, {@link #onPreComplete} or
 * {@link #onPreError} ends it; while load-more is enabled, scrolling to the last row asks for the
 * next page. {@link #isFirstLoad()} holds until a page has completed and again after {@link #reset()}.
 */
public class VSRecyclerView extends RecyclerView {

    @SuppressWarnings("rawtypes")
    protected NovaAdapter mAdapter;
    private boolean mFirstLoad = true;
    private boolean mLoading;
    private boolean mLoadMoreEnabled;

    public VSRecyclerView(@Nullable Context context) {
        this(context, null);
    }

    public VSRecyclerView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VSRecyclerView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The vertical LinearLayoutManager is what makes canScrollVertically work as the bottom
        // test below.
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Example: a downward drag (dy 12) that reaches the last row, with load-more on
                // and no page in flight, calls load(false). Upward scrolls, and scrolls that stop
                // short of the end, do nothing.
                if (dy > 0 && mLoadMoreEnabled && !mLoading && !canScrollVertically(1)) {
                    load(false);
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves mAdapter null.
        mAdapter = adapter instanceof NovaAdapter ? (NovaAdapter<?, ?>) adapter : null;
    }

    /** Asks for a page; subclasses do the request and end it with onPreComplete or onPreError. */
    public void load(boolean showLoad) {
        onPreLoad(showLoad);
    }

    public void reset() {
        // Clearing mLoading as well lets the next load start even if an earlier request never
        // ended.
        mFirstLoad = true;
        mLoading = false;
    }

    /**
     * An override must call super, or mLoading stays false and scrolling can request the same page
     * again.
     */
    public void onPreLoad(boolean showLoad) {
        mLoading = true;
    }

    /**
     * mFirstLoad keeps its value, so a failed first page still counts as the first load.
     */
    public void onPreError(@Nullable Throwable error) {
        mLoading = false;
    }

    public void onPreComplete(@Nullable List<?> data) {
        mLoading = false;
        mFirstLoad = false;
    }

    public boolean isFirstLoad() {
        return mFirstLoad;
    }

    public void enableLoadMore() {
        mLoadMoreEnabled = true;
    }

    public void disableLoadMore() {
        mLoadMoreEnabled = false;
    }

    public static class NovaViewHolder extends ViewHolder {
        public NovaViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** An adapter over a list of items S; subclasses give the view type, holder and binding of each. */
    public abstract static class NovaAdapter<S, VH extends NovaViewHolder> extends Adapter<VH> {
        protected final List<S> mItems = new ArrayList<>();

        /**
         * The items are copied in, a null list empties it, and the whole list is rebound.
         */
        public void setItems(@Nullable List<? extends S> items) {
            mItems.clear();
            if (items != null) mItems.addAll(items);
            notifyDataSetChanged();
        }

        public S getItem(int position) {
            // Throws IndexOutOfBoundsException when position is outside mItems.
            return mItems.get(position);
        }

        public int getNormalItemCount() {
            return mItems.size();
        }

        protected abstract int getNormalItemViewType(int position);

        public abstract VH onCreateNormalViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindNormalViewHolder(VH holder, int position);

        @Override
        public int getItemCount() {
            // Subclasses implement the normal-item methods, and these overrides only forward to
            // them.
            return getNormalItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return getNormalItemViewType(position);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateNormalViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            onBindNormalViewHolder(holder, position);
        }
    }
}
