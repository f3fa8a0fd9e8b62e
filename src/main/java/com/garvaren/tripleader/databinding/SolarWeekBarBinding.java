/*
 * Wraps solar_week_bar differently from the other bindings here. It inflates the layout straight
 * into a given parent, uses that parent as its root, and does no child lookups. Any views the
 * layout adds are reached through the parent.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvaren.tripleader.R;

public final class SolarWeekBarBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind received; no cast is made.
   */
  @NonNull
  private final View rootView;

  private SolarWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required, and there is no overload without it.
   */
  @NonNull
  public static SolarWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent at once, so no addView follows.
    inflater.inflate(R.layout.solar_week_bar, parent);
    // The root of the binding becomes parent, not the inflated layout.
    return bind(parent);
  }

  @NonNull
  public static SolarWeekBarBinding bind(@NonNull View rootView) {
    // Explicit check, since the @NonNull annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SolarWeekBarBinding(rootView);
  }
}
