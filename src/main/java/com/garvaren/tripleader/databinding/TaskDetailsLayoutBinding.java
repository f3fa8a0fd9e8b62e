/*
 * Binds the task_details_layout tree: a RelativeLayout root and nine required descendants, among
 * them a RecyclerView and the app's own DividerView, each in a public final field. The root is
 * exposed twice, through getRoot and as zongviewDetails. The inflate overloads only create the
 * tree and hand it to bind. bind is the single path to the private constructor: it looks children
 * up one by one and throws on the first that is absent.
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
import com.garvaren.tripleader.Utils.DividerView;

public final class TaskDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only finds this RecyclerView. Nothing shown here gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView cellImageTableView;

  @NonNull
  public final LinearLayout downXian;

  @NonNull
  public final LinearLayout leftImageViw;

  @NonNull
  public final LinearLayout rightImageView;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView titleDown;

  @NonNull
  public final TextView titleTop;

  @NonNull
  public final LinearLayout topXian;

  /**
   * Typed as the app's DividerView, so the view with xuxian_view must be that class or the lookup
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final DividerView xuxianView;

  @NonNull
  public final RelativeLayout zongviewDetails;

  private TaskDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cellImageTableView, @NonNull LinearLayout downXian,
      @NonNull LinearLayout leftImageViw, @NonNull LinearLayout rightImageView,
      @NonNull TextView titleCenter, @NonNull TextView titleDown, @NonNull TextView titleTop,
      @NonNull LinearLayout topXian, @NonNull DividerView xuxianView,
      @NonNull RelativeLayout zongviewDetails) {
    this.rootView = rootView;
    this.cellImageTableView = cellImageTableView;
    this.downXian = downXian;
    this.leftImageViw = leftImageViw;
    this.rightImageView = rightImageView;
    this.titleCenter = titleCenter;
    this.titleDown = titleDown;
    this.titleTop = titleTop;
    this.topXian = topXian;
    this.xuxianView = xuxianView;
    this.zongviewDetails = zongviewDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches the view itself. addView below does
    // that only when attachToParent is true.
    View root = inflater.inflate(R.layout.task_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Nine lookups run in this fixed order. If cell_Image_tableView, down_xian, left_image_viw,
      // right_image_view and title_center are found but title_down is not, the break leaves id at
      // title_down and the exception names it. title_top, top_xian and xuxian_view are then
      // skipped.
      id = R.id.cell_Image_tableView;
      RecyclerView cellImageTableView = ViewBindings.findChildViewById(rootView, id);
      if (cellImageTableView == null) {
        break missingId;
      }

      id = R.id.down_xian;
      LinearLayout downXian = ViewBindings.findChildViewById(rootView, id);
      if (downXian == null) {
        break missingId;
      }

      id = R.id.left_image_viw;
      LinearLayout leftImageViw = ViewBindings.findChildViewById(rootView, id);
      if (leftImageViw == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      LinearLayout rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.title_center;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.title_down;
      TextView titleDown = ViewBindings.findChildViewById(rootView, id);
      if (titleDown == null) {
        break missingId;
      }

      id = R.id.title_top;
      TextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.top_xian;
      LinearLayout topXian = ViewBindings.findChildViewById(rootView, id);
      if (topXian == null) {
        break missingId;
      }

      id = R.id.xuxian_view;
      DividerView xuxianView = ViewBindings.findChildViewById(rootView, id);
      if (xuxianView == null) {
        break missingId;
      }

      // zongviewDetails is not looked up by id. It is the root cast to RelativeLayout, and that
      // cast runs only after every child has been found.
      RelativeLayout zongviewDetails = (RelativeLayout) rootView;

      return new TaskDetailsLayoutBinding((RelativeLayout) rootView, cellImageTableView, downXian,
          leftImageViw, rightImageView, titleCenter, titleDown, titleTop, topXian, xuxianView,
          zongviewDetails);
    }
    // Uses the id left by the break to build the message, so only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
