/*
 * Exposes the child views of the activity_zs_certification_ifno layout as fields under a
 * LinearLayout root. These are four TextViews, two RelativeLayouts numbered 1 and 2, two
 * LinearLayouts, a TitleBar and a top RelativeLayout. inflate creates the view tree and passes its
 * root to bind. bind looks up every id in declaration order and either returns the full holder or
 * throws, naming the first id not found. getRoot and the ten public fields are the only way
 * callers reach these views through this class.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;

/**
 * All ten public fields are final and set once by the private constructor, so a binding never
 * points at a different view later.
 */
public final class ActivityZsCertificationIfnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellItemView;

  @NonNull
  public final TextView cellTitle1;

  @NonNull
  public final TextView cellTitle1Right;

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
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Several parameters share a type: four TextViews, three RelativeLayouts counting the top view,
   * and three LinearLayouts counting the root. A call that swapped two of them would still compile
   * but bind the wrong views, so argument order must match field order.
   */
  private ActivityZsCertificationIfnoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellItemView, @NonNull TextView cellTitle1,
      @NonNull TextView cellTitle1Right, @NonNull TextView cellTitle2,
      @NonNull TextView cellTitle2Right, @NonNull RelativeLayout cellTitleView1,
      @NonNull RelativeLayout cellTitleView2, @NonNull LinearLayout fengexian,
      @NonNull TitleBar titleBar, @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.cellItemView = cellItemView;
    this.cellTitle1 = cellTitle1;
    this.cellTitle1Right = cellTitle1Right;
    this.cellTitle2 = cellTitle2;
    this.cellTitle2Right = cellTitle2Right;
    this.cellTitleView1 = cellTitleView1;
    this.cellTitleView2 = cellTitleView2;
    this.fengexian = fengexian;
    this.titleBar = titleBar;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZsCertificationIfnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZsCertificationIfnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached so bind receives the layout itself. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_zs_certification_ifno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZsCertificationIfnoBinding bind(@NonNull View rootView) {
    int id;
    // With ten lookups, the labeled block lets any failure jump to the throw without nesting; id
    // always holds the most recent lookup.
    missingId: {
      id = R.id.cell_item_view;
      LinearLayout cellItemView = ViewBindings.findChildViewById(rootView, id);
      if (cellItemView == null) {
        break missingId;
      }

      // cell_title1, cell_title1_right, cell_title2 and cell_title2_right are all TextViews, so
      // only their ids tell them apart.
      id = R.id.cell_title1;
      TextView cellTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle1 == null) {
        break missingId;
      }

      id = R.id.cell_title1_right;
      TextView cellTitle1Right = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle1Right == null) {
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

      // fengexian is a LinearLayout, like cellItemView and the root.
      id = R.id.fengexian;
      LinearLayout fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root, and the argument order here must match the
      // constructor's.
      return new ActivityZsCertificationIfnoBinding((LinearLayout) rootView, cellItemView,
          cellTitle1, cellTitle1Right, cellTitle2, cellTitle2Right, cellTitleView1, cellTitleView2,
          fengexian, titleBar, zTopViewWhite);
    }
    // For example, if only fengexian is absent, seven lookups succeed and id is R.id.fengexian.
    // The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
