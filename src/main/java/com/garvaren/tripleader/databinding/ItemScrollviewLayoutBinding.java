/*
 * Binds an item_scrollview_layout tree whose root is a ScrollView and exposes eight required
 * descendants as final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks the views up in field order, builds the binding only when all eight are found, and
 * otherwise stops at the first gap with an exception. A caller therefore gets either a fully
 * populated binding or no binding at all.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ItemScrollviewLayoutBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; inflating a layout whose root
   * is another class fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView Title;

  @NonNull
  public final LinearLayout distanceView;

  @NonNull
  public final RelativeLayout leftView;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final SmartRefreshLayout scroRefresh;

  @NonNull
  public final RecyclerView scroTableView;

  @NonNull
  public final LinearLayout scroZLayout;

  @NonNull
  public final LinearLayout timeView;

  private ItemScrollviewLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView Title,
      @NonNull LinearLayout distanceView, @NonNull RelativeLayout leftView,
      @NonNull ImageView openImage, @NonNull SmartRefreshLayout scroRefresh,
      @NonNull RecyclerView scroTableView, @NonNull LinearLayout scroZLayout,
      @NonNull LinearLayout timeView) {
    this.rootView = rootView;
    this.Title = Title;
    this.distanceView = distanceView;
    this.leftView = leftView;
    this.openImage = openImage;
    this.scroRefresh = scroRefresh;
    this.scroTableView = scroTableView;
    this.scroZLayout = scroZLayout;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from the XML are not applied, because the
    // inflater has no container to build layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned view is
    // always the layout's root and never the parent it was added to.
    View root = inflater.inflate(R.layout.item_scrollview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollviewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // The labeled block is left either by the return inside it or by a break; the code after the
    // block therefore runs only when some lookup returned null.
    missingId: {
      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.distance_view;
      LinearLayout distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.left_view;
      RelativeLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.open_Image;
      ImageView openImage = ViewBindings.findChildViewById(rootView, id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.scro_refresh;
      SmartRefreshLayout scroRefresh = ViewBindings.findChildViewById(rootView, id);
      if (scroRefresh == null) {
        break missingId;
      }

      id = R.id.scro_tableView;
      RecyclerView scroTableView = ViewBindings.findChildViewById(rootView, id);
      if (scroTableView == null) {
        break missingId;
      }

      id = R.id.scro_Z_layout;
      LinearLayout scroZLayout = ViewBindings.findChildViewById(rootView, id);
      if (scroZLayout == null) {
        break missingId;
      }

      id = R.id.time_view;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, which is what lets every field be
      // non-null.
      return new ItemScrollviewLayoutBinding((ScrollView) rootView, Title, distanceView, leftView,
          openImage, scroRefresh, scroTableView, scroZLayout, timeView);
    }
    // For example, if scro_tableView is absent, the five lookups before it succeed, the loop of
    // checks breaks there, id stays at R.id.scro_tableView, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
