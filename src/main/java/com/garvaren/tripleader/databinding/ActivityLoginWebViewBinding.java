/*
 * Binds the activity_login_web_view layout to typed fields: a LinearLayout root holding a
 * TitleBar, a WebView, a SmartRefreshLayout and a RelativeLayout. inflate builds the tree, and
 * bind looks up the four ids in order. It throws with the first missing id's name, or otherwise
 * wraps the views in a new instance.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLoginWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  /**
   * bind finds webrefresh and webView separately by id; it does not check how they are nested,
   * only that both exist under the root.
   */
  @NonNull
  public final SmartRefreshLayout webrefresh;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  private ActivityLoginWebViewBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull WebView webView, @NonNull SmartRefreshLayout webrefresh,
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
  public static ActivityLoginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWebViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the thrown message names the missing view.
    int id;
    missingId: {
      // titleBar and z_top_view_white have the same id names as in the date picker binding, but
      // each binding searches only the root it is given, so neither reads the other's views.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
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

      // rootView must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException, even after all four lookups passed.
      return new ActivityLoginWebViewBinding((LinearLayout) rootView, titleBar, webView, webrefresh,
          zTopViewWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
