/*
 * Gives typed access to the views of the activity_my_bill_info layout. The two inflate methods
 * inflate it and hand the root to bind; bind looks up ten ids in field order, throws
 * NullPointerException naming the first absent one, and otherwise stores the root, cast to
 * RelativeLayout, with the ten views in a binding whose fields are final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding is a utility type that's generated for each .xml layout file
 * that has view binding enabled. It provides direct access to all views in the
 * corresponding layout with a name that follows the XML element id. Its goal
 * is to remove the need to call findViewById often when using view binding, and
 * the coding complexity that can introduce.
 */
public final class ActivityMyBillInfoBinding implements ViewBinding {
  /**
   * What getRoot returns; the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field here is final and receives a view only after bind has checked it, so none is
   * null in a constructed binding.
   */
  @NonNull
  public final LinearLayout ZLayout;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView driverTitle;

  @NonNull
  public final LinearLayout driverView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView tableView;

  @NonNull
  public final RelativeLayout timeSelectView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Reachable only from bind, which has checked every argument for null.
   */
  private ActivityMyBillInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ZLayout, @NonNull TextView dateTitle, @NonNull TextView driverTitle,
      @NonNull LinearLayout driverView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView tableView, @NonNull RelativeLayout timeSelectView,
      @NonNull TitleBar titleBar, @NonNull LinearLayout topView,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.ZLayout = ZLayout;
    this.dateTitle = dateTitle;
    this.driverTitle = driverTitle;
    this.driverView = driverView;
    this.refresh = refresh;
    this.tableView = tableView;
    this.timeSelectView = timeSelectView;
    this.titleBar = titleBar;
    this.topView = topView;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; the parent, when
    // given, only shapes its layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.activity_my_bill_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBillInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // On a null lookup the break jumps past the return to the error path with id still holding the
    // id just searched; for instance, missing time_select_view after six successful lookups leaves
    // id as R.id.time_select_view.
    missingId: {
      id = R.id.Z_layout;
      LinearLayout ZLayout = ViewBindings.findChildViewById(rootView, id);
      if (ZLayout == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.driver_title;
      TextView driverTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverTitle == null) {
        break missingId;
      }

      id = R.id.driver_view;
      LinearLayout driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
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

      id = R.id.time_select_view;
      RelativeLayout timeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Runs only when every view was found; a root that is not a RelativeLayout fails the cast.
      return new ActivityMyBillInfoBinding((RelativeLayout) rootView, ZLayout, dateTitle,
          driverTitle, driverView, refresh, tableView, timeSelectView, titleBar, topView,
          zTopViewWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name from the line above rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
