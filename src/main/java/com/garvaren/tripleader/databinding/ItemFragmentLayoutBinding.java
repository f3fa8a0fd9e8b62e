/*
 * Wraps one inflated item_fragment_layout tree and holds its required child views in final fields,
 * so callers skip repeated id lookups. Both inflate overloads inflate the layout and hand the root
 * to bind. bind finds four views and builds a nested TaskViewLayoutBinding over the task_View
 * subtree. It calls the private constructor only when every lookup succeeds, and otherwise throws
 * a NullPointerException that names the missing id.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.TriangleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ItemFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ZLayout;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TriangleView sanjiaoView;

  @NonNull
  public final RecyclerView tableView;

  /**
   * Held as a child binding rather than a plain view, so the views inside the task_View subtree
   * are reached through that binding's own fields.
   */
  @NonNull
  public final TaskViewLayoutBinding taskView;

  private ItemFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ZLayout,
      @NonNull SmartRefreshLayout refresh, @NonNull TriangleView sanjiaoView,
      @NonNull RecyclerView tableView, @NonNull TaskViewLayoutBinding taskView) {
    this.rootView = rootView;
    this.ZLayout = ZLayout;
    this.refresh = refresh;
    this.sanjiaoView = sanjiaoView;
    this.tableView = tableView;
    this.taskView = taskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout attributes are resolved against it;
    // attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.Z_layout;
      LinearLayout ZLayout = ViewBindings.findChildViewById(rootView, id);
      if (ZLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sanjiao_view;
      TriangleView sanjiaoView = ViewBindings.findChildViewById(rootView, id);
      if (sanjiaoView == null) {
        break missingId;
      }

      id = R.id.tableView;
      RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.task_View;
      View taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }
      // Runs only after the task_View container was found, so the nested bind always receives a
      // non-null view.
      TaskViewLayoutBinding binding_taskView = TaskViewLayoutBinding.bind(taskView);

      return new ItemFragmentLayoutBinding((LinearLayout) rootView, ZLayout, refresh, sanjiaoView,
          tableView, binding_taskView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
