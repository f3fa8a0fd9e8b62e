/*
 * Holds the views of one inflated d_toast_customs tree: a FrameLayout root, an ImageView and a
 * TextView. inflate passes the new tree to bind, which requires both children and throws naming
 * the first missing ID, so a returned instance never has null fields.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

/**
 * DToastCustomsBinding 自定义Toast的布局绑定{@link R.layout#d_toast_customs}
 */
public final class DToastCustomsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView message;

  private DToastCustomsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DToastCustomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DToastCustomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the FrameLayout root itself for bind; the addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.d_toast_customs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DToastCustomsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This ID comes from the platform's android.R, not the app's R, so the layout must use
      // @android:id/message; when that view is absent the error names it as android:id/message.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after both children have been found.
      return new DToastCustomsBinding((FrameLayout) rootView, ivIcon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
