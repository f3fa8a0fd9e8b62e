/*
 * Wraps the activity_webview layout, whose root FrameLayout is the page container, so
 * fragmentWebviewPage and getRoot return the same view. There are no child lookups, so bind can
 * fail only on a null or non-FrameLayout root.
 */
package com.vs.tibet.selfdrivingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vs.tibet.selfdrivingtour.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentWebviewPage;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentWebviewPage) {
    this.rootView = rootView;
    this.fragmentWebviewPage = fragmentWebviewPage;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view reaches parent only through the explicit call below and
    // is never added twice.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root cast to FrameLayout; a root of another type throws ClassCastException
    // here.
    FrameLayout fragmentWebviewPage = (FrameLayout) rootView;

    return new ActivityWebviewBinding((FrameLayout) rootView, fragmentWebviewPage);
  }
}
