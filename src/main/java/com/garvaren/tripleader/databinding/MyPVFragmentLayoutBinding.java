/*
 * Binds the my_p_v_fragment_layout view tree to typed references. inflate builds the tree and
 * hands its root to bind, which looks up the Z_layout, refresh and tableView children by id and
 * passes them, with the root, to the private constructor. Each field is set once there, so a
 * binding either holds all three views or is never created. A missing id ends in a
 * NullPointerException that names it.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyPVFragmentLayoutBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind. getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ZLayout;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView tableView;

  private MyPVFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ZLayout, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView tableView) {
    this.rootView = rootView;
    this.ZLayout = ZLayout;
    this.refresh = refresh;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPVFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPVFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, which is what bind needs. Parent still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.my_p_v_fragment_layout, parent, false);
    // Parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPVFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      id = R.id.tableView;
      RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new MyPVFragmentLayoutBinding((LinearLayout) rootView, ZLayout, refresh, tableView);
    }
    // id still holds the failed lookup, so the message names the first missing view in lookup
    // order, e.g. com.garvaren.tripleader:id/refresh when Z_layout was found but refresh was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
