/*
 * Binds a msg_tisp_layout tree with a LinearLayout root and exposes one image and two text views
 * as final fields. The inflate overloads inflate the layout and call bind. bind builds the binding
 * only when all three views are found and otherwise throws with the first missing id.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class MsgTispLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as a view; bind attaches no click handling, so any closing behaviour has to be wired
   * by the caller.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgTitle;

  private MsgTispLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView msgContent, @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.msgContent = msgContent;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgTispLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgTispLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // fails at the addView below.
    View root = inflater.inflate(R.layout.msg_tisp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgTispLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run close_Image, msg_content, then msg_title; the first one that returns null ends
    // the search.
    missingId: {
      id = R.id.close_Image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.msg_content;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three views were found, so a root of the
      // wrong class fails here with ClassCastException.
      return new MsgTispLayoutBinding((LinearLayout) rootView, closeImage, msgContent, msgTitle);
    }
    // id is the id of the failed lookup; if msg_content alone is missing, close_Image is found
    // first and the message names msg_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
