/*
 * Binds a messagefragmentlayout tree with a RelativeLayout root and exposes seven required
 * descendants as final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind searches for the views in field order and builds the binding only when every lookup
 * succeeds. Otherwise it throws at the first id without a match, so callers never get a partly
 * filled binding.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class MessagefragmentlayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class, so this layout's root must be
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final ImageView cleanImage;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final ImageView msgImage;

  /**
   * A TextView, so the caller sets its text directly; bind gives it no initial value.
   */
  @NonNull
  public final TextView msgNumber;

  @NonNull
  public final LinearLayout topViewTitle;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  private MessagefragmentlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImageView, @NonNull ImageView cleanImage, @NonNull RelativeLayout item1,
      @NonNull ImageView msgImage, @NonNull TextView msgNumber,
      @NonNull LinearLayout topViewTitle, @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.cleanImage = cleanImage;
    this.item1 = item1;
    this.msgImage = msgImage;
    this.msgNumber = msgNumber;
    this.topViewTitle = topViewTitle;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagefragmentlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagefragmentlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root; attaching,
    // when asked for, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.messagefragmentlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagefragmentlayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // The block exits either through the return, with all seven views found, or through a break at
    // the first null lookup.
    missingId: {
      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.clean_image;
      ImageView cleanImage = ViewBindings.findChildViewById(rootView, id);
      if (cleanImage == null) {
        break missingId;
      }

      id = R.id.item_1;
      RelativeLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.msg_image;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.msg_number;
      TextView msgNumber = ViewBindings.findChildViewById(rootView, id);
      if (msgNumber == null) {
        break missingId;
      }

      id = R.id.topView_title;
      LinearLayout topViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (topViewTitle == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views, so every field of the new binding is
      // non-null.
      return new MessagefragmentlayoutBinding((RelativeLayout) rootView, bgImageView, cleanImage,
          item1, msgImage, msgNumber, topViewTitle, zTopViewWhite);
    }
    // For example, if msg_number is absent, the four lookups before it succeed, id stays at
    // R.id.msg_number, and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
