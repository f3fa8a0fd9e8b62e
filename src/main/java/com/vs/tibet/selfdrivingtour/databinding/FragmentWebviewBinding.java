/*
 * Wraps the fragment_webview layout, whose root is the only view it exposes. bind checks for null,
 * casts the root to LinearLayoutCompat and stores that one object as both rootView and
 * fragmentWebviewContainer.
 */
package com.vs.tibet.selfdrivingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.vs.tibet.selfdrivingtour.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, since bind does no child lookup.
   */
  @NonNull
  public final LinearLayoutCompat fragmentWebviewContainer;

  private FragmentWebviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat fragmentWebviewContainer) {
    this.rootView = rootView;
    this.fragmentWebviewContainer = fragmentWebviewContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
    LinearLayoutCompat fragmentWebviewContainer = (LinearLayoutCompat) rootView;

    return new FragmentWebviewBinding((LinearLayoutCompat) rootView, fragmentWebviewContainer);
  }
}
