/*
 * Gives typed access to the fifteen required children of whole_task_item2_layout and to its
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up the
 * children in a fixed order and throws NullPointerException naming the first absent id. Because
 * the constructor is private and called only after every check passes, no instance exists with a
 * null field. WholeTaskItemLayoutBinding calls this bind on one of its children, so these views
 * may live inside that larger item.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class WholeTaskItem2LayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast applied to the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Title2;

  @NonNull
  public final LinearLayout callKeRen;

  @NonNull
  public final ImageView copyImage2;

  @NonNull
  public final RelativeLayout dialPhone2;

  @NonNull
  public final ImageView dialPhone2Image;

  @NonNull
  public final TextView right02;

  @NonNull
  public final TextView right12;

  /**
   * right21 and right22 come from right_2_1 and right_2_2. The digits follow the ids with
   * underscores dropped.
   */
  @NonNull
  public final TextView right21;

  @NonNull
  public final TextView right22;

  @NonNull
  public final TextView right32;

  @NonNull
  public final TextView right42;

  /**
   * A LinearLayout, unlike right42 next to it, which is a TextView; the two come from the separate
   * ids right_4_View and right_4_2.
   */
  @NonNull
  public final LinearLayout right4View;

  @NonNull
  public final Button textStateRight2;

  @NonNull
  public final LinearLayout topview;

  @NonNull
  public final RelativeLayout zongTopview2;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private WholeTaskItem2LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Title2,
      @NonNull LinearLayout callKeRen, @NonNull ImageView copyImage2,
      @NonNull RelativeLayout dialPhone2, @NonNull ImageView dialPhone2Image,
      @NonNull TextView right02, @NonNull TextView right12, @NonNull TextView right21,
      @NonNull TextView right22, @NonNull TextView right32, @NonNull TextView right42,
      @NonNull LinearLayout right4View, @NonNull Button textStateRight2,
      @NonNull LinearLayout topview, @NonNull RelativeLayout zongTopview2) {
    this.rootView = rootView;
    this.Title2 = Title2;
    this.callKeRen = callKeRen;
    this.copyImage2 = copyImage2;
    this.dialPhone2 = dialPhone2;
    this.dialPhone2Image = dialPhone2Image;
    this.right02 = right02;
    this.right12 = right12;
    this.right21 = right21;
    this.right22 = right22;
    this.right32 = right32;
    this.right42 = right42;
    this.right4View = right4View;
    this.textStateRight2 = textStateRight2;
    this.topview = topview;
    this.zongTopview2 = zongTopview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WholeTaskItem2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so XML layout params on the root are dropped, and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WholeTaskItem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater only takes layout params from the parent. The
    // add below runs only when asked for, and needs a non-null parent.
    View root = inflater.inflate(R.layout.whole_task_item2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WholeTaskItem2LayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If Title_2 and callKeRen are both
      // absent, the message names Title_2.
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

      id = R.id.copy_image_2;
      ImageView copyImage2 = ViewBindings.findChildViewById(rootView, id);
      if (copyImage2 == null) {
        break missingId;
      }

      id = R.id.dial_phone_2;
      RelativeLayout dialPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (dialPhone2 == null) {
        break missingId;
      }

      id = R.id.dial_phone_2_image;
      ImageView dialPhone2Image = ViewBindings.findChildViewById(rootView, id);
      if (dialPhone2Image == null) {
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

      id = R.id.right_2_1;
      TextView right21 = ViewBindings.findChildViewById(rootView, id);
      if (right21 == null) {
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

      id = R.id.right_4_2;
      TextView right42 = ViewBindings.findChildViewById(rootView, id);
      if (right42 == null) {
        break missingId;
      }

      id = R.id.right_4_View;
      LinearLayout right4View = ViewBindings.findChildViewById(rootView, id);
      if (right4View == null) {
        break missingId;
      }

      id = R.id.text_state_Right_2;
      Button textStateRight2 = ViewBindings.findChildViewById(rootView, id);
      if (textStateRight2 == null) {
        break missingId;
      }

      // The same id exists in whole_task_item1_layout. This lookup stays under this binding's
      // root, so it finds this layout's own topview.
      id = R.id.topview;
      LinearLayout topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.zong_topview2;
      RelativeLayout zongTopview2 = ViewBindings.findChildViewById(rootView, id);
      if (zongTopview2 == null) {
        break missingId;
      }

      // ClassCastException is thrown if the layout's root is not a LinearLayout.
      return new WholeTaskItem2LayoutBinding((LinearLayout) rootView, Title2, callKeRen, copyImage2,
          dialPhone2, dialPhone2Image, right02, right12, right21, right22, right32, right42,
          right4View, textStateRight2, topview, zongTopview2);
    }
    // Reached only by a break, so id is the id whose lookup returned null. Its resource name, in
    // the form package:id/right_4_View, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
