/*
 * Binds the carselect_item_layout resource: an ImageView, two TextViews and a LinearLayout under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind checks the four
 * IDs in order, returns a binding only when all are present, and otherwise throws naming the first
 * one absent. Nothing here fills the views.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class CarselectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameView;

  @NonNull
  public final TextView tag;

  private CarselectItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView carIcon,
      @NonNull TextView name, @NonNull LinearLayout nameView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.name = name;
    this.nameView = nameView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarselectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached, and the caller adds getRoot() where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarselectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view as this layout's root for bind. addView
    // then attaches it, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.carselect_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarselectItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.car_icon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      // If car_icon is present but tag is absent, id ends as R.id.tag, and the views already found
      // are dropped when the exception is thrown.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameView;
      LinearLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four children are found.
      return new CarselectItemLayoutBinding((LinearLayout) rootView, carIcon, name, nameView, tag);
    }
    // The message uses getResourceName, so it shows the full resource name of the missing ID
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
