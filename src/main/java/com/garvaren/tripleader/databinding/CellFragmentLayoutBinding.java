/*
 * Binds the cell_fragment_layout resource, a ScrollView root with eight required children, among
 * them a SmartRefreshLayout and a RecyclerView. The inflate overloads build the tree and call
 * bind. bind searches each ID in sequence and returns a binding only when all eight exist;
 * otherwise it throws with the first ID it could not find. The binding holds references only: no
 * refresh listener, adapter or layout manager is set here, so the caller must configure those
 * through the fields.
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

public final class CellFragmentLayoutBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView Title;

  @NonNull
  public final ImageView cellOpenImage;

  /**
   * Comes from the scwang SmartRefreshLayout library; the layout must declare that class under
   * cell_scro_refresh, or the cast in bind fails.
   */
  @NonNull
  public final SmartRefreshLayout cellScroRefresh;

  /**
   * Holds only the reference. No adapter is set here, so the list stays empty until the caller
   * supplies one.
   */
  @NonNull
  public final RecyclerView cellScroTableView;

  @NonNull
  public final LinearLayout cellScroZLayout;

  @NonNull
  public final LinearLayout distanceView;

  @NonNull
  public final RelativeLayout leftView;

  @NonNull
  public final LinearLayout timeView;

  private CellFragmentLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView Title,
      @NonNull ImageView cellOpenImage, @NonNull SmartRefreshLayout cellScroRefresh,
      @NonNull RecyclerView cellScroTableView, @NonNull LinearLayout cellScroZLayout,
      @NonNull LinearLayout distanceView, @NonNull RelativeLayout leftView,
      @NonNull LinearLayout timeView) {
    this.rootView = rootView;
    this.Title = Title;
    this.cellOpenImage = cellOpenImage;
    this.cellScroRefresh = cellScroRefresh;
    this.cellScroTableView = cellScroTableView;
    this.cellScroZLayout = cellScroZLayout;
    this.distanceView = distanceView;
    this.leftView = leftView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is this layout's root, not parent; addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // The eight checks run in the constructor's parameter order. When several views are missing,
      // only the earliest in this order is reported.
      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.cell_open_Image;
      ImageView cellOpenImage = ViewBindings.findChildViewById(rootView, id);
      if (cellOpenImage == null) {
        break missingId;
      }

      id = R.id.cell_scro_refresh;
      // The generic lookup is cast on assignment, so a view with this ID that is not a
      // SmartRefreshLayout throws ClassCastException rather than breaking to the missing-ID path.
      SmartRefreshLayout cellScroRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cellScroRefresh == null) {
        break missingId;
      }

      id = R.id.cell_scro_tableView;
      RecyclerView cellScroTableView = ViewBindings.findChildViewById(rootView, id);
      if (cellScroTableView == null) {
        break missingId;
      }

      id = R.id.cell_scro_Z_layout;
      LinearLayout cellScroZLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellScroZLayout == null) {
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

      id = R.id.time_view;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast to ScrollView follows all eight lookups, so a root of another class is only
      // detected once every child has been found.
      return new CellFragmentLayoutBinding((ScrollView) rootView, Title, cellOpenImage,
          cellScroRefresh, cellScroTableView, cellScroZLayout, distanceView, leftView, timeView);
    }
    // For example, if distance_view is missing, the five lookups before it succeed and id holds
    // R.id.distance_view, whose full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
