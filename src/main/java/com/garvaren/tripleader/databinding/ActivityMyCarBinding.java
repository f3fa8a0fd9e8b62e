/*
 * Turns the activity_my_car layout into typed final fields, so callers reach its views without
 * looking them up again. Both inflate overloads end in bind. bind looks up the eight required
 * child ids one after another and calls the private constructor only after every lookup has
 * succeeded, so an instance never holds a null view. If an id is missing, bind throws a
 * NullPointerException that names it instead of returning a partial binding. The root view must be
 * a LinearLayout, because bind casts it to one.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyCarBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view object passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ZLayout;

  @NonNull
  public final LinearLayout backHomeBtn;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView tableView;

  @NonNull
  public final LinearLayout tispNoView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Private, so bind is the only caller, and bind has already checked every argument for null
   * before it gets here.
   */
  private ActivityMyCarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ZLayout,
      @NonNull LinearLayout backHomeBtn, @NonNull ImageView centerImage,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView tableView,
      @NonNull LinearLayout tispNoView, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.ZLayout = ZLayout;
    this.backHomeBtn = backHomeBtn;
    this.centerImage = centerImage;
    this.refresh = refresh;
    this.tableView = tableView;
    this.tispNoView = tispNoView;
    this.titleBar = titleBar;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the explicit addView below. Calling with attachToParent true and a null
    // parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view in this order. For example, a layout that has Z_layout but lacks back_home_btn stops at
    // the second step with id equal to R.id.back_home_btn.
    missingId: {
      id = R.id.Z_layout;
      LinearLayout ZLayout = ViewBindings.findChildViewById(rootView, id);
      if (ZLayout == null) {
        break missingId;
      }

      id = R.id.back_home_btn;
      LinearLayout backHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) {
        break missingId;
      }

      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tableView;
      RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tisp_no_view;
      LinearLayout tispNoView = ViewBindings.findChildViewById(rootView, id);
      if (tispNoView == null) {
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

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ActivityMyCarBinding((LinearLayout) rootView, ZLayout, backHomeBtn, centerImage,
          refresh, tableView, tispNoView, titleBar, zTopViewWhite);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
