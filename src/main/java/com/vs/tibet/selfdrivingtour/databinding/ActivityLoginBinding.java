/*
 * Wraps the activity_login layout, whose root FrameLayout is itself the login container, so both
 * fields refer to one view. inflate builds the tree without attaching it, then adds it if asked
 * and calls bind.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loginContainer;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loginContainer) {
    this.rootView = rootView;
    this.loginContainer = loginContainer;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only missing case, and it is reported
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search happens; the root itself is cast, which throws ClassCastException if it is not a
    // FrameLayout.
    FrameLayout loginContainer = (FrameLayout) rootView;

    return new ActivityLoginBinding((FrameLayout) rootView, loginContainer);
  }
}
