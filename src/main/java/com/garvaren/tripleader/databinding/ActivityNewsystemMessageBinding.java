/*
 * Wraps the activity_newsystem_message layout, rooted in a LinearLayout, with final fields for a
 * SmartRefreshLayout, a RecyclerView, a TitleBar and a RelativeLayout. Callers inflate or bind
 * once and then reach the children through the fields. bind throws on the first child it cannot
 * find by id.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNewsystemMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id refresh; bind looks it up first, so a layout missing every child reports
     * refresh.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    /**
     * RecyclerView under id tableView; the binding sets no adapter or layout manager, so the
     * caller must supply both before the list can show rows.
     */
    @NonNull
    public final RecyclerView tableView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RelativeLayout zTopViewWhite;

    private ActivityNewsystemMessageBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView tableView,
            @NonNull TitleBar titleBar, @NonNull RelativeLayout zTopViewWhite) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.tableView = tableView;
        this.titleBar = titleBar;
        this.zTopViewWhite = zTopViewWhite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsystemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false third argument keeps the layout root as the result; a non-null parent only
        // shapes its layout parameters until the addView below.
        View root = inflater.inflate(R.layout.activity_newsystem_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsystemMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // The four ids are checked in the order refresh, tableView, titleBar, z_top_view_white,
        // and the constructor runs only when all four resolve.
        missingId: {
            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.tableView;
            RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
            if (tableView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.z_top_view_white;
            RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
            if (zTopViewWhite == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException for a tree rooted in any
            // other view class.
            return new ActivityNewsystemMessageBinding((LinearLayout) rootView, refresh, tableView,
                    titleBar, zTopViewWhite);
        }
        // The thrown NullPointerException carries the resource name, for example one ending in
        // id/tableView, not the raw int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
