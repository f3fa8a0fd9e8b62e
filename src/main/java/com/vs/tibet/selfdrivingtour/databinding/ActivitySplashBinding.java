/*
 * Wraps the activity_splash layout, whose FrameLayout root is exposed both as root and through
 * getRoot, plus two FrameLayout children, splashContainer and splashFragment. bind casts the root,
 * then looks up the two children in that order and throws on the first one absent.
 */
package com.vs.tibet.selfdrivingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vs.tibet.selfdrivingtour.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout splashFragment;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull FrameLayout splashContainer, @NonNull FrameLayout splashFragment) {
    this.rootView = rootView;
    this.root = root;
    this.splashContainer = splashContainer;
    this.splashFragment = splashFragment;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException before a
    // missing child could be reported.
    FrameLayout root = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.splashContainer;
      // Lookups search only below rootView; if both children are absent the message names
      // splashContainer, since it is checked first.
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splashFragment;
      FrameLayout splashFragment = ViewBindings.findChildViewById(rootView, id);
      if (splashFragment == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, root, splashContainer,
          splashFragment);
    }
    // getResourceName turns the stored numeric id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
