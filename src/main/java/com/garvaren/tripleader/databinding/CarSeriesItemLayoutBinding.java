/*
 * Binds the car_series_item_layout resource, a LinearLayout root with one required TextView, name.
 * inflate builds the tree; bind returns the binding if that child exists and otherwise throws
 * naming it.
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

public final class CarSeriesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  private CarSeriesItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSeriesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSeriesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the root itself because attaching is done through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.car_series_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSeriesItemLayoutBinding bind(@NonNull View rootView) {
    // Unlike the bindings with several children, id is set only on the failure path, since the
    // single lookup leaves no other ID to report.
    int id;
    missingId: {
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // The root is cast to LinearLayout only after name is found.
      return new CarSeriesItemLayoutBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
