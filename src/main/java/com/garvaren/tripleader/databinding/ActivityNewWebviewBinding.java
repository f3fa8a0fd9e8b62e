/*
 * Wraps the activity_new_webview layout, whose root is a LinearLayout, and exposes its TitleBar,
 * an X5WebView, a SmartRefreshLayout and a RelativeLayout as final fields. inflate builds the tree
 * and hands it to bind, which finds the four children by id and throws on the first one absent.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.HomeFile.WebViewFile.view.X5WebView;
import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNewWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Typed as X5WebView; bind throws ClassCastException if the view under id webView is of
     * another class.
     */
    @NonNull
    public final X5WebView webView;

    @NonNull
    public final SmartRefreshLayout webrefresh;

    @NonNull
    public final RelativeLayout zTopViewWhite;

    private ActivityNewWebviewBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
            @NonNull X5WebView webView, @NonNull SmartRefreshLayout webrefresh,
            @NonNull RelativeLayout zTopViewWhite) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
        this.webrefresh = webrefresh;
        this.zTopViewWhite = zTopViewWhite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the result is the layout root; an
        // attachToParent of true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_new_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewWebviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Lookups run in the order titleBar, webView, webrefresh, z_top_view_white; if both
        // webView and webrefresh are absent, only webView is reported, because the block is left
        // at the first failure.
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.webView;
            X5WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webrefresh;
            SmartRefreshLayout webrefresh = ViewBindings.findChildViewById(rootView, id);
            if (webrefresh == null) {
                break missingId;
            }

            id = R.id.z_top_view_white;
            RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
            if (zTopViewWhite == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ActivityNewWebviewBinding((LinearLayout) rootView, titleBar, webView,
                    webrefresh, zTopViewWhite);
        }
        // getResourceName turns the stored int id into its package:type/entry name, for example
        // one ending in id/webrefresh, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
