/*
 * Wraps new_order_fragment_layout in an object whose final fields hold its eight required child
 * views, so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * is the one place the fields are filled. bind searches the view tree for each child ID and throws
 * if any is absent. getRoot hands back the outer LinearLayout, which is the view a caller adds to
 * the screen.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvaren.tripleader.MyFile.CarFile.carSelectFile.ClearEditText;
import com.garvaren.tripleader.R;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every public view
 * field is therefore non-null once an instance is returned.
 */
public final class NewOrderFragmentLayoutBinding implements ViewBinding {
  /**
   * The outer LinearLayout, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final TabVpFlowLayout rectflow;

  @NonNull
  public final ImageView searchIamgeR;

  @NonNull
  public final LinearLayout shaixuanView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Stores views that bind has already checked; bind is the only caller and passes them in field
   * order.
   */
  private NewOrderFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull ClearEditText filterEdit, @NonNull TabVpFlowLayout rectflow,
      @NonNull ImageView searchIamgeR, @NonNull LinearLayout shaixuanView,
      @NonNull LinearLayout topView, @NonNull ViewPager2 viewpager,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.filterEdit = filterEdit;
    this.rectflow = rectflow;
    this.searchIamgeR = searchIamgeR;
    this.shaixuanView = shaixuanView;
    this.topView = topView;
    this.viewpager = viewpager;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static NewOrderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it only if asked, then binds it.
   */
  @NonNull
  public static NewOrderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies the root's
    // layout params; attaching is done below by hand.
    View root = inflater.inflate(R.layout.new_order_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a full set of
    // views reaches the return inside it.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.rectflow;
      TabVpFlowLayout rectflow = ViewBindings.findChildViewById(rootView, id);
      if (rectflow == null) {
        break missingId;
      }

      id = R.id.search_iamgeR;
      ImageView searchIamgeR = ViewBindings.findChildViewById(rootView, id);
      if (searchIamgeR == null) {
        break missingId;
      }

      id = R.id.shaixuan_view;
      LinearLayout shaixuanView = ViewBindings.findChildViewById(rootView, id);
      if (shaixuanView == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new NewOrderFragmentLayoutBinding((LinearLayout) rootView, cancelText, filterEdit,
          rectflow, searchIamgeR, shaixuanView, topView, viewpager, zTopViewWhite);
    }
    // id still holds the last ID tried, which is the missing one. For example, if filter_edit is
    // absent, id equals R.id.filter_edit and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
