/*
 * Wraps an inflated sx_table_textview_layout tree and exposes its root plus two required children,
 * shaixuanImageY and titleSx, as typed fields. Both inflate overloads build the tree and pass it
 * to bind. bind looks up each child, throws if one is absent, and is the only caller of the
 * private constructor, so every instance holds non-null views.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class SxTableTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, not a child found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout cellView;

  @NonNull
  public final ImageView shaixuanImageY;

  @NonNull
  public final TextView titleSx;

  private SxTableTextviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellView, @NonNull ImageView shaixuanImageY,
      @NonNull TextView titleSx) {
    this.rootView = rootView;
    this.cellView = cellView;
    this.shaixuanImageY = shaixuanImageY;
    this.titleSx = titleSx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SxTableTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SxTableTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching,
    // when asked for, is done by addView on the next line, and bind gets the same root either way.
    View root = inflater.inflate(R.layout.sx_table_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SxTableTextviewLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException even when both children are present.
      RelativeLayout cellView = (RelativeLayout) rootView;

      id = R.id.shaixuan_image_y;
      ImageView shaixuanImageY = ViewBindings.findChildViewById(rootView, id);
      if (shaixuanImageY == null) {
        break missingId;
      }

      id = R.id.title_sx;
      TextView titleSx = ViewBindings.findChildViewById(rootView, id);
      if (titleSx == null) {
        break missingId;
      }

      return new SxTableTextviewLayoutBinding((RelativeLayout) rootView, cellView, shaixuanImageY,
          titleSx);
    }
    // getResourceName turns the numeric id left by the break into its resource name, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
