/*
 * Wraps the activity_webview_test layout: a FrameLayout root plus splashContainer, splashFragment
 * and an AppCompatButton, the first two using the same id names as the splash layout. bind casts
 * the root, then resolves the three children in order and throws naming the first one absent, so
 * every field of a returned binding is set.
 */
package com.vs.tibet.selfdrivingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vs.tibet.selfdrivingtour.R;

public final class ActivityWebviewTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; this field and getRoot return the one view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout splashFragment;

  @NonNull
  public final AppCompatButton testCheckboxAndroidButtonTint;

  private ActivityWebviewTestBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull FrameLayout splashContainer, @NonNull FrameLayout splashFragment,
      @NonNull AppCompatButton testCheckboxAndroidButtonTint) {
    this.rootView = rootView;
    this.root = root;
    this.splashContainer = splashContainer;
    this.splashFragment = splashFragment;
    this.testCheckboxAndroidButtonTint = testCheckboxAndroidButtonTint;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the add below happens once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewTestBinding bind(@NonNull View rootView) {
    FrameLayout root = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.splashContainer;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splashFragment;
      FrameLayout splashFragment = ViewBindings.findChildViewById(rootView, id);
      if (splashFragment == null) {
        break missingId;
      }

      // Set before the lookup so that, if this last child is absent, the error names
      // test_checkbox_android_button_tint rather than an earlier id.
      id = R.id.test_checkbox_android_button_tint;
      AppCompatButton testCheckboxAndroidButtonTint = ViewBindings.findChildViewById(rootView, id);
      if (testCheckboxAndroidButtonTint == null) {
        break missingId;
      }

      return new ActivityWebviewTestBinding((FrameLayout) rootView, root, splashContainer,
          splashFragment, testCheckboxAndroidButtonTint);
    }
    // Reached only via break; the message is Missing required view with ID: followed by the full
    // resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
