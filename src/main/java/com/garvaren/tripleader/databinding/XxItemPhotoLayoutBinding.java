package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

/**
 * Binds xx_item_photo_layout, a LinearLayout root holding an ImageView and a separate inner
 * LinearLayout. inflate builds the tree and passes it to bind. bind resolves both children in
 * order and throws NullPointerException naming the first one absent, so both fields are non-null
 * once an instance exists.
 */
public final class XxItemPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageXx;

  /**
   * A separate view from the root, found under xx_item_view inside it; getRoot returns the outer
   * LinearLayout, not this one.
   */
  @NonNull
  public final LinearLayout xxItemView;

  private XxItemPhotoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageXx,
      @NonNull LinearLayout xxItemView) {
    this.rootView = rootView;
    this.imageXx = imageXx;
    this.xxItemView = xxItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XxItemPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XxItemPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the root is added only when attachToParent is true;
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.xx_item_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XxItemPhotoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_xx;
      // findChildViewById skips the root itself, so image_xx must sit below it.
      ImageView imageXx = ViewBindings.findChildViewById(rootView, id);
      if (imageXx == null) {
        break missingId;
      }

      id = R.id.xx_item_view;
      LinearLayout xxItemView = ViewBindings.findChildViewById(rootView, id);
      if (xxItemView == null) {
        break missingId;
      }

      // ClassCastException is thrown if the layout's root is not a LinearLayout.
      return new XxItemPhotoLayoutBinding((LinearLayout) rootView, imageXx, xxItemView);
    }
    // With image_xx absent, id still equals image_xx, and the message names it in the form
    // package:id/image_xx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
