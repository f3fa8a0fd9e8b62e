/*
 * Gives typed access to the children of the activity_my_seting layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up each of eleven required children by id and throws if any is absent; the private constructor
 * just stores the results. All fields are final, so a binding refers to the one view tree it was
 * built from.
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

public final class ActivityMySetingBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the view getRoot returns; bind gets it by casting the view it
   * was given, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cellItemView;

  @NonNull
  public final TextView cellTitle1;

  @NonNull
  public final TextView cellTitle2;

  @NonNull
  public final TextView cellTitle2Right;

  @NonNull
  public final RelativeLayout cellTitleView1;

  @NonNull
  public final RelativeLayout cellTitleView2;

  @NonNull
  public final LinearLayout fengexian;

  @NonNull
  public final Button loginOutBtn;

  @NonNull
  public final ImageView rightJt;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  private ActivityMySetingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cellItemView, @NonNull TextView cellTitle1, @NonNull TextView cellTitle2,
      @NonNull TextView cellTitle2Right, @NonNull RelativeLayout cellTitleView1,
      @NonNull RelativeLayout cellTitleView2, @NonNull LinearLayout fengexian,
      @NonNull Button loginOutBtn, @NonNull ImageView rightJt, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.cellItemView = cellItemView;
    this.cellTitle1 = cellTitle1;
    this.cellTitle2 = cellTitle2;
    this.cellTitle2Right = cellTitle2Right;
    this.cellTitleView1 = cellTitleView1;
    this.cellTitleView2 = cellTitleView2;
    this.fengexian = fengexian;
    this.loginOutBtn = loginOutBtn;
    this.rightJt = rightJt;
    this.titleBar = titleBar;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's XML layout
    // parameters are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done afterwards by addView, so root stays the
    // layout's own view, which bind needs for its cast. A true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_seting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySetingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.cell_item_view;
      // A null here means no view with this id exists below rootView; id keeps this value at the
      // break so the error below can name it.
      LinearLayout cellItemView = ViewBindings.findChildViewById(rootView, id);
      if (cellItemView == null) {
        break missingId;
      }

      id = R.id.cell_title1;
      TextView cellTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle1 == null) {
        break missingId;
      }

      id = R.id.cell_title2;
      TextView cellTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle2 == null) {
        break missingId;
      }

      id = R.id.cell_title2_right;
      TextView cellTitle2Right = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle2Right == null) {
        break missingId;
      }

      id = R.id.cell_title_view1;
      RelativeLayout cellTitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitleView1 == null) {
        break missingId;
      }

      id = R.id.cell_title_view2;
      RelativeLayout cellTitleView2 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitleView2 == null) {
        break missingId;
      }

      id = R.id.fengexian;
      LinearLayout fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.login_out_btn;
      Button loginOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBtn == null) {
        break missingId;
      }

      id = R.id.right_jt;
      ImageView rightJt = ViewBindings.findChildViewById(rootView, id);
      if (rightJt == null) {
        break missingId;
      }

      // This resource id is also looked up in ActivityMyInfoSetingBinding. R ids are shared across
      // layouts, and each binding searches only below its own root.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast succeeds only if the layout's
      // root element is a RelativeLayout.
      return new ActivityMySetingBinding((RelativeLayout) rootView, cellItemView, cellTitle1,
          cellTitle2, cellTitle2Right, cellTitleView1, cellTitleView2, fengexian, loginOutBtn,
          rightJt, titleBar, zTopViewWhite);
    }
    // getResourceName gives the package-qualified entry name of the last id tried. For example, if
    // the login_out_btn lookup broke out, the message ends with
    // com.garvaren.tripleader:id/login_out_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
