/*
 * Gives typed references to the views of whole_task_fragment_layout, so callers avoid repeated
 * findViewById calls. inflate builds the view tree and passes its root to bind. bind can also be
 * called directly on a tree inflated elsewhere. bind looks up every required child by id, stops at
 * the first one that is absent, and only then calls the private constructor. The task_View child
 * is wrapped in its own TaskViewLayoutBinding, so that nested layout is reached through taskView
 * rather than as a raw view.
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

public final class WholeTaskFragmentLayoutBinding implements ViewBinding {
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
   * Built by TaskViewLayoutBinding.bind on the task_View child, so its views are looked up inside
   * that subtree only.
   */
  @NonNull
  public final TaskViewLayoutBinding taskView;

  private WholeTaskFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ZLayout, @NonNull SmartRefreshLayout refresh,
      @NonNull TriangleView sanjiaoView, @NonNull RecyclerView tableView,
      @NonNull TaskViewLayoutBinding taskView) {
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
  public static WholeTaskFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's XML layout params are not applied, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WholeTaskFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses the parent's layout
    // params but does not add the view. Adding is done by hand below. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.whole_task_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WholeTaskFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Z_layout;
      // findChildViewById searches the root's descendants, not the root itself.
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
      TaskViewLayoutBinding binding_taskView = TaskViewLayoutBinding.bind(taskView);

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new WholeTaskFragmentLayoutBinding((LinearLayout) rootView, ZLayout, refresh,
          sanjiaoView, tableView, binding_taskView);
    }
    // id still holds the last value assigned before the break. If refresh is absent, the message
    // ends with its resource name, in the form package:id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
