/*
 * Holds the views of one inflated home_item_cell_layout tree: a LinearLayout root with two
 * required TextViews, downTitle and topTitle. Both inflate overloads end in bind, which returns a
 * holder only when both children are found and otherwise throws naming the missing ID.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

/**
 * HomeItemCellLayoutBinding 首页列表项布局绑定层 {@link R.layout#home_item_cell_layout}
 */
public final class HomeItemCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downTitle;

  @NonNull
  public final TextView topTitle;

  /**
   * Both parameters are TextViews, so swapping downTitle and topTitle here or in bind compiles yet
   * fills each field with the other's view.
   */
  private HomeItemCellLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView downTitle,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.downTitle = downTitle;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root for bind; the manual addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    // downTitle is checked before topTitle, so a tree missing both reports down_title; id records
    // each ID before its lookup for that message.
    missingId: {
      id = R.id.down_title;
      TextView downTitle = ViewBindings.findChildViewById(rootView, id);
      if (downTitle == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new HomeItemCellLayoutBinding((LinearLayout) rootView, downTitle, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
