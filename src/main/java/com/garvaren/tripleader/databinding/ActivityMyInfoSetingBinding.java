/*
 * Wraps the views of the activity_my_info_seting layout in one object so callers reach each child
 * through a typed final field instead of looking it up by id. Either inflate overload inflates the
 * layout and hands its root to bind. bind finds every required child under that root and fails on
 * the first one that is absent. The private constructor only stores what bind found. The topview
 * field holds a second binding built from an included view, so its children are reached through
 * that object, and no state is kept beyond these view references.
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
import com.hjq.bar.TitleBar;

public final class ActivityMyInfoSetingBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind casts the view it is given to
   * LinearLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout downTwoView;

  @NonNull
  public final LinearLayout fengexianTwo;

  @NonNull
  public final RelativeLayout gerenjianjieView;

  @NonNull
  public final Button infotijiaoBtn;

  @NonNull
  public final RelativeLayout phoneXiugai;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Holds a binding, not a view: bind wraps the child found under R.id.topview with
   * InfoTopviewLayoutBinding.bind, so the included layout's own children are reached as fields of
   * this object.
   */
  @NonNull
  public final InfoTopviewLayoutBinding topview;

  @NonNull
  public final ImageView twoJt1Image;

  @NonNull
  public final ImageView twoJt2Image;

  @NonNull
  public final TextView twoLeft1Text;

  @NonNull
  public final TextView twoLeft2Text;

  @NonNull
  public final TextView twoRight1Text;

  @NonNull
  public final TextView twoRight2Text;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what lets
   * each field keep its NonNull mark.
   */
  private ActivityMyInfoSetingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downTwoView, @NonNull LinearLayout fengexianTwo,
      @NonNull RelativeLayout gerenjianjieView, @NonNull Button infotijiaoBtn,
      @NonNull RelativeLayout phoneXiugai, @NonNull TitleBar titleBar,
      @NonNull InfoTopviewLayoutBinding topview, @NonNull ImageView twoJt1Image,
      @NonNull ImageView twoJt2Image, @NonNull TextView twoLeft1Text,
      @NonNull TextView twoLeft2Text, @NonNull TextView twoRight1Text,
      @NonNull TextView twoRight2Text, @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.downTwoView = downTwoView;
    this.fengexianTwo = fengexianTwo;
    this.gerenjianjieView = gerenjianjieView;
    this.infotijiaoBtn = infotijiaoBtn;
    this.phoneXiugai = phoneXiugai;
    this.titleBar = titleBar;
    this.topview = topview;
    this.twoJt1Image = twoJt1Image;
    this.twoJt2Image = twoJt2Image;
    this.twoLeft1Text = twoLeft1Text;
    this.twoLeft2Text = twoLeft2Text;
    this.twoRight1Text = twoRight1Text;
    this.twoRight2Text = twoRight2Text;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoSetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from XML are not generated for any
    // container, and nothing is attached; the caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoSetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the root by hand, so root stays the
    // layout's own view rather than the parent. Passing parent still lets the XML layout
    // parameters be generated for that container. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_info_seting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoSetingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.down_two_view;
      // findChildViewById searches below rootView and returns null when the id is absent. Its
      // generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      LinearLayout downTwoView = ViewBindings.findChildViewById(rootView, id);
      if (downTwoView == null) {
        break missingId;
      }

      id = R.id.fengexian_two;
      LinearLayout fengexianTwo = ViewBindings.findChildViewById(rootView, id);
      if (fengexianTwo == null) {
        break missingId;
      }

      id = R.id.gerenjianjie_view;
      RelativeLayout gerenjianjieView = ViewBindings.findChildViewById(rootView, id);
      if (gerenjianjieView == null) {
        break missingId;
      }

      id = R.id.infotijiao_btn;
      Button infotijiaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infotijiaoBtn == null) {
        break missingId;
      }

      id = R.id.phone_xiugai;
      RelativeLayout phoneXiugai = ViewBindings.findChildViewById(rootView, id);
      if (phoneXiugai == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topview;
      // Looked up as a plain View because the included layout is typed by
      // InfoTopviewLayoutBinding.bind, which runs at once, so any failure inside it propagates
      // before the remaining lookups run.
      View topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }
      InfoTopviewLayoutBinding binding_topview = InfoTopviewLayoutBinding.bind(topview);

      id = R.id.two_jt1_image;
      ImageView twoJt1Image = ViewBindings.findChildViewById(rootView, id);
      if (twoJt1Image == null) {
        break missingId;
      }

      id = R.id.two_jt2_image;
      ImageView twoJt2Image = ViewBindings.findChildViewById(rootView, id);
      if (twoJt2Image == null) {
        break missingId;
      }

      id = R.id.two_left1_text;
      TextView twoLeft1Text = ViewBindings.findChildViewById(rootView, id);
      if (twoLeft1Text == null) {
        break missingId;
      }

      id = R.id.two_left2_text;
      TextView twoLeft2Text = ViewBindings.findChildViewById(rootView, id);
      if (twoLeft2Text == null) {
        break missingId;
      }

      id = R.id.two_right1_text;
      TextView twoRight1Text = ViewBindings.findChildViewById(rootView, id);
      if (twoRight1Text == null) {
        break missingId;
      }

      id = R.id.two_right2_text;
      TextView twoRight2Text = ViewBindings.findChildViewById(rootView, id);
      if (twoRight2Text == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The lookups run in a fixed order, so if
      // both fengexian_two and topview are missing, id still holds R.id.fengexian_two at the break
      // and only that name is reported.
      return new ActivityMyInfoSetingBinding((LinearLayout) rootView, downTwoView, fengexianTwo,
          gerenjianjieView, infotijiaoBtn, phoneXiugai, titleBar, binding_topview, twoJt1Image,
          twoJt2Image, twoLeft1Text, twoLeft2Text, twoRight1Text, twoRight2Text, zTopViewWhite);
    }
    // The id is turned into its resource name so the failure names the view, for example
    // "com.garvaren.tripleader:id/topview", rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these ids fails here at bind time, before any field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
