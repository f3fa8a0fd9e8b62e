/*
 * Binds the taskemploy_item_2_layout tree: a root LinearLayout and thirteen required descendants,
 * namely eight TextViews, two ImageViews, two LinearLayouts and one RelativeLayout, each in a
 * public final field. Both inflate overloads create the tree and delegate to bind. bind searches
 * the children in a fixed order, throws on the first that is absent, and is the only caller of the
 * private constructor, so an instance never holds a null view.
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

public final class TaskemployItem2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of their ids, so Title_2 becomes Title2, copy_Image0_2
   * becomes copyImage02 and right_4_1 becomes right41. Match fields to layout entries by id when
   * editing.
   */
  @NonNull
  public final TextView Title2;

  @NonNull
  public final LinearLayout callKeRen;

  @NonNull
  public final ImageView copyImage02;

  @NonNull
  public final ImageView dialPhone1Image2;

  /**
   * The only RelativeLayout child. The view with dial_phone_2 must be that class, while the one
   * with dial_phone_1_image_2 must be an ImageView.
   */
  @NonNull
  public final RelativeLayout dialPhone2;

  @NonNull
  public final TextView right02;

  @NonNull
  public final TextView right12;

  @NonNull
  public final TextView right22;

  @NonNull
  public final TextView right32;

  @NonNull
  public final TextView right41;

  @NonNull
  public final TextView right42;

  @NonNull
  public final TextView right52;

  @NonNull
  public final LinearLayout topview2;

  private TaskemployItem2LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Title2,
      @NonNull LinearLayout callKeRen, @NonNull ImageView copyImage02,
      @NonNull ImageView dialPhone1Image2, @NonNull RelativeLayout dialPhone2,
      @NonNull TextView right02, @NonNull TextView right12, @NonNull TextView right22,
      @NonNull TextView right32, @NonNull TextView right41, @NonNull TextView right42,
      @NonNull TextView right52, @NonNull LinearLayout topview2) {
    this.rootView = rootView;
    this.Title2 = Title2;
    this.callKeRen = callKeRen;
    this.copyImage02 = copyImage02;
    this.dialPhone1Image2 = dialPhone1Image2;
    this.dialPhone2 = dialPhone2;
    this.right02 = right02;
    this.right12 = right12;
    this.right22 = right22;
    this.right32 = right32;
    this.right41 = right41;
    this.right42 = right42;
    this.right52 = right52;
    this.topview2 = topview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskemployItem2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskemployItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through the addView call below
    // when attachToParent is true, and bind receives the same inflated root either way.
    View root = inflater.inflate(R.layout.taskemploy_item_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskemployItem2LayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The thirteen lookups run in this order and stop at the first miss. For example, if every
      // view up to right_3_2 is found but right_4_1 is not, the break leaves id at right_4_1 and
      // the exception names it. right_4_2, right_5_2 and topview2 are then never searched.
      id = R.id.Title_2;
      TextView Title2 = ViewBindings.findChildViewById(rootView, id);
      if (Title2 == null) {
        break missingId;
      }

      id = R.id.callKeRen;
      LinearLayout callKeRen = ViewBindings.findChildViewById(rootView, id);
      if (callKeRen == null) {
        break missingId;
      }

      id = R.id.copy_Image0_2;
      ImageView copyImage02 = ViewBindings.findChildViewById(rootView, id);
      if (copyImage02 == null) {
        break missingId;
      }

      id = R.id.dial_phone_1_image_2;
      ImageView dialPhone1Image2 = ViewBindings.findChildViewById(rootView, id);
      if (dialPhone1Image2 == null) {
        break missingId;
      }

      id = R.id.dial_phone_2;
      // findChildViewById is generic, so a view with this id that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-view error.
      RelativeLayout dialPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (dialPhone2 == null) {
        break missingId;
      }

      id = R.id.right_0_2;
      TextView right02 = ViewBindings.findChildViewById(rootView, id);
      if (right02 == null) {
        break missingId;
      }

      id = R.id.right_1_2;
      TextView right12 = ViewBindings.findChildViewById(rootView, id);
      if (right12 == null) {
        break missingId;
      }

      id = R.id.right_2_2;
      TextView right22 = ViewBindings.findChildViewById(rootView, id);
      if (right22 == null) {
        break missingId;
      }

      id = R.id.right_3_2;
      TextView right32 = ViewBindings.findChildViewById(rootView, id);
      if (right32 == null) {
        break missingId;
      }

      id = R.id.right_4_1;
      TextView right41 = ViewBindings.findChildViewById(rootView, id);
      if (right41 == null) {
        break missingId;
      }

      id = R.id.right_4_2;
      TextView right42 = ViewBindings.findChildViewById(rootView, id);
      if (right42 == null) {
        break missingId;
      }

      id = R.id.right_5_2;
      TextView right52 = ViewBindings.findChildViewById(rootView, id);
      if (right52 == null) {
        break missingId;
      }

      id = R.id.topview2;
      LinearLayout topview2 = ViewBindings.findChildViewById(rootView, id);
      if (topview2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen children are found, so a wrong
      // root type is reported after any missing-child error.
      return new TaskemployItem2LayoutBinding((LinearLayout) rootView, Title2, callKeRen,
          copyImage02, dialPhone1Image2, dialPhone2, right02, right12, right22, right32, right41,
          right42, right52, topview2);
    }
    // Turns the id of the first missing child into its resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
