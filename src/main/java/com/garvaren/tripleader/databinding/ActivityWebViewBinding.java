/*
 * Wraps the activity_web_view layout so callers get its TitleBar, X5WebView, SmartRefreshLayout
 * and RelativeLayout as fields instead of looking them up. inflate builds the tree and always
 * routes through bind. bind fetches the four ids in a fixed order, throws naming the first absent
 * one, and casts the root to LinearLayout.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A view class from the app's own package, found by id like the others; bind fails if the
   * layout's view at that id is absent.
   */
  @NonNull
  public final X5WebView webView;

  @NonNull
  public final SmartRefreshLayout webrefresh;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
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
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // Adding the view here, rather than through inflate's attach flag, keeps root equal to the
    // inflated layout. inflate would otherwise return the parent, and bind would cast the wrong
    // view. This requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // webView is looked up before webrefresh, so when both are missing the message names webView.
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

      return new ActivityWebViewBinding((LinearLayout) rootView, titleBar, webView, webrefresh,
          zTopViewWhite);
    }
    // Only reached when one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
