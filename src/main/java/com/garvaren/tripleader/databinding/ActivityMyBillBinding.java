/*
 * Gives typed access to the sixteen named views of the activity_my_bill layout, including a
 * SmartRefreshLayout, a RecyclerView and a TitleBar. Both inflate methods funnel into bind, which
 * resolves the ids in the same order as the fields, stops at the first absent one and throws with
 * its resource name; only when every lookup succeeds does it build the binding, casting the root
 * to RelativeLayout.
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
public final class ActivityMyBillBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; the other fields are all views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every following public field is final and filled only with a view bind has confirmed,
   * so code using the binding needs no null checks.
   */
  @NonNull
  public final TextView NPriceText;

  @NonNull
  public final TextView YPriceText;

  @NonNull
  public final LinearLayout ZLayout;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final LinearLayout dTopview;

  @NonNull
  public final TextView nTitleSelect;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView tableView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView yTitleSelect;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Private; bind is its only caller, so the seventeen arguments are the root and sixteen views
   * already checked for null.
   */
  private ActivityMyBillBinding(@NonNull RelativeLayout rootView, @NonNull TextView NPriceText,
      @NonNull TextView YPriceText, @NonNull LinearLayout ZLayout,
      @NonNull LinearLayout centerView, @NonNull LinearLayout dTopview,
      @NonNull TextView nTitleSelect, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView tableView, @NonNull TitleBar titleBar, @NonNull TextView titleText1,
      @NonNull TextView titleText2, @NonNull LinearLayout topView,
      @NonNull TextView totalPriceText, @NonNull TextView totalTitle,
      @NonNull TextView yTitleSelect, @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.NPriceText = NPriceText;
    this.YPriceText = YPriceText;
    this.ZLayout = ZLayout;
    this.centerView = centerView;
    this.dTopview = dTopview;
    this.nTitleSelect = nTitleSelect;
    this.refresh = refresh;
    this.tableView = tableView;
    this.titleBar = titleBar;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.topView = topView;
    this.totalPriceText = totalPriceText;
    this.totalTitle = totalTitle;
    this.yTitleSelect = yTitleSelect;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // a non-null parent still lets the inflater build fitting layout params for it.
    View root = inflater.inflate(R.layout.activity_my_bill, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBillBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // The labeled block replaces sixteen nested ifs: each step writes id, looks it up and breaks
    // on null. If N_price_text and Y_price_text are found but Z_layout is not, the break happens
    // on the third step with id equal to R.id.Z_layout.
    missingId: {
      id = R.id.N_price_text;
      TextView NPriceText = ViewBindings.findChildViewById(rootView, id);
      if (NPriceText == null) {
        break missingId;
      }

      id = R.id.Y_price_text;
      TextView YPriceText = ViewBindings.findChildViewById(rootView, id);
      if (YPriceText == null) {
        break missingId;
      }

      id = R.id.Z_layout;
      LinearLayout ZLayout = ViewBindings.findChildViewById(rootView, id);
      if (ZLayout == null) {
        break missingId;
      }

      id = R.id.center_view;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.d_topview;
      LinearLayout dTopview = ViewBindings.findChildViewById(rootView, id);
      if (dTopview == null) {
        break missingId;
      }

      id = R.id.n_title_select;
      TextView nTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (nTitleSelect == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Lookups are by id only; the result is assigned to the declared type, so a view of another
      // class under this id fails with ClassCastException.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tableView;
      RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text1;
      TextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.title_text2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.total_Price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.y_title_select;
      TextView yTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (yTitleSelect == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; a root that is not a RelativeLayout fails
      // the cast here.
      return new ActivityMyBillBinding((RelativeLayout) rootView, NPriceText, YPriceText, ZLayout,
          centerView, dTopview, nTitleSelect, refresh, tableView, titleBar, titleText1, titleText2,
          topView, totalPriceText, totalTitle, yTitleSelect, zTopViewWhite);
    }
    // Runs only after a break; getResourceName turns the id into a readable name for the exception
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
