/*
 * Gives typed references to the twenty required children of whole_task_item1_layout and to its
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind resolves each child
 * by id in a fixed order. It either builds the instance with all twenty views or throws for the
 * first one absent, so every public field is non-null once an instance exists.
 * WholeTaskItemLayoutBinding calls this bind on a child of its own root, so this class also serves
 * as a nested part of that layout.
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

public final class WholeTaskItem1LayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Title1;

  @NonNull
  public final ImageView copyImage1;

  @NonNull
  public final RelativeLayout dialBusinessPhoneView;

  @NonNull
  public final RelativeLayout dialPhone1;

  @NonNull
  public final ImageView dialPhone1Image;

  @NonNull
  public final LinearLayout lianxikerenView;

  @NonNull
  public final LinearLayout lianxishangjiaView;

  @NonNull
  public final TextView right0;

  @NonNull
  public final TextView right1;

  @NonNull
  public final TextView right2;

  @NonNull
  public final TextView right3;

  @NonNull
  public final TextView right4;

  /**
   * Field names drop the underscores of their ids. right41 comes from right_4_1 and right4 from
   * right_4; they are two separate views.
   */
  @NonNull
  public final TextView right41;

  @NonNull
  public final TextView right5;

  @NonNull
  public final TextView right6;

  @NonNull
  public final TextView right7;

  @NonNull
  public final TextView right8;

  /**
   * A Button, not a TextView. The generic lookup takes its type from the variable it is assigned
   * to, so any other widget under text_state_Right fails with ClassCastException in bind.
   */
  @NonNull
  public final Button textStateRight;

  /**
   * The id topview is also used in whole_task_item2_layout. When both sit inside
   * whole_task_item_layout, each binding searches only under its own subtree, so the two resolve
   * to different views.
   */
  @NonNull
  public final LinearLayout topview;

  @NonNull
  public final RelativeLayout zongTopview1;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It only stores
   * the references.
   */
  private WholeTaskItem1LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Title1,
      @NonNull ImageView copyImage1, @NonNull RelativeLayout dialBusinessPhoneView,
      @NonNull RelativeLayout dialPhone1, @NonNull ImageView dialPhone1Image,
      @NonNull LinearLayout lianxikerenView, @NonNull LinearLayout lianxishangjiaView,
      @NonNull TextView right0, @NonNull TextView right1, @NonNull TextView right2,
      @NonNull TextView right3, @NonNull TextView right4, @NonNull TextView right41,
      @NonNull TextView right5, @NonNull TextView right6, @NonNull TextView right7,
      @NonNull TextView right8, @NonNull Button textStateRight, @NonNull LinearLayout topview,
      @NonNull RelativeLayout zongTopview1) {
    this.rootView = rootView;
    this.Title1 = Title1;
    this.copyImage1 = copyImage1;
    this.dialBusinessPhoneView = dialBusinessPhoneView;
    this.dialPhone1 = dialPhone1;
    this.dialPhone1Image = dialPhone1Image;
    this.lianxikerenView = lianxikerenView;
    this.lianxishangjiaView = lianxishangjiaView;
    this.right0 = right0;
    this.right1 = right1;
    this.right2 = right2;
    this.right3 = right3;
    this.right4 = right4;
    this.right41 = right41;
    this.right5 = right5;
    this.right6 = right6;
    this.right7 = right7;
    this.right8 = right8;
    this.textStateRight = textStateRight;
    this.topview = topview;
    this.zongTopview1 = zongTopview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WholeTaskItem1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's XML layout params are not applied, and the
    // caller must add the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WholeTaskItem1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, not by the inflater. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.whole_task_item1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WholeTaskItem1LayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the order decides which id the error names when several are
      // absent. If both right_2 and right_5 are missing, the message names right_2.
      id = R.id.Title_1;
      // findChildViewById searches only the root's descendants, so an id on the root itself would
      // not match.
      TextView Title1 = ViewBindings.findChildViewById(rootView, id);
      if (Title1 == null) {
        break missingId;
      }

      id = R.id.copy_image_1;
      ImageView copyImage1 = ViewBindings.findChildViewById(rootView, id);
      if (copyImage1 == null) {
        break missingId;
      }

      id = R.id.dial_business_phone_view;
      RelativeLayout dialBusinessPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (dialBusinessPhoneView == null) {
        break missingId;
      }

      id = R.id.dial_phone_1;
      RelativeLayout dialPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (dialPhone1 == null) {
        break missingId;
      }

      id = R.id.dial_phone_1_image;
      ImageView dialPhone1Image = ViewBindings.findChildViewById(rootView, id);
      if (dialPhone1Image == null) {
        break missingId;
      }

      id = R.id.lianxikeren_view;
      LinearLayout lianxikerenView = ViewBindings.findChildViewById(rootView, id);
      if (lianxikerenView == null) {
        break missingId;
      }

      id = R.id.lianxishangjia_view;
      LinearLayout lianxishangjiaView = ViewBindings.findChildViewById(rootView, id);
      if (lianxishangjiaView == null) {
        break missingId;
      }

      id = R.id.right_0;
      TextView right0 = ViewBindings.findChildViewById(rootView, id);
      if (right0 == null) {
        break missingId;
      }

      id = R.id.right_1;
      TextView right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.right_2;
      TextView right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right_3;
      TextView right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.right_4;
      TextView right4 = ViewBindings.findChildViewById(rootView, id);
      if (right4 == null) {
        break missingId;
      }

      id = R.id.right_4_1;
      TextView right41 = ViewBindings.findChildViewById(rootView, id);
      if (right41 == null) {
        break missingId;
      }

      id = R.id.right_5;
      TextView right5 = ViewBindings.findChildViewById(rootView, id);
      if (right5 == null) {
        break missingId;
      }

      id = R.id.right_6;
      TextView right6 = ViewBindings.findChildViewById(rootView, id);
      if (right6 == null) {
        break missingId;
      }

      id = R.id.right_7;
      TextView right7 = ViewBindings.findChildViewById(rootView, id);
      if (right7 == null) {
        break missingId;
      }

      id = R.id.right_8;
      TextView right8 = ViewBindings.findChildViewById(rootView, id);
      if (right8 == null) {
        break missingId;
      }

      id = R.id.text_state_Right;
      // A view under text_state_Right that is not a Button throws ClassCastException on this
      // assignment, before the null check.
      Button textStateRight = ViewBindings.findChildViewById(rootView, id);
      if (textStateRight == null) {
        break missingId;
      }

      id = R.id.topview;
      LinearLayout topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.zong_topview1;
      RelativeLayout zongTopview1 = ViewBindings.findChildViewById(rootView, id);
      if (zongTopview1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new WholeTaskItem1LayoutBinding((LinearLayout) rootView, Title1, copyImage1,
          dialBusinessPhoneView, dialPhone1, dialPhone1Image, lianxikerenView, lianxishangjiaView,
          right0, right1, right2, right3, right4, right41, right5, right6, right7, right8,
          textStateRight, topview, zongTopview1);
    }
    // id holds the value set just before the failing lookup. getResourceName turns it into a
    // readable name for the message, in the form package:id/zong_topview1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
