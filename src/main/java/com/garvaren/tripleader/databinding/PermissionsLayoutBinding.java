/*
 * Binds permissions_layout, whose outer LinearLayout holds three required ImageViews and one
 * Button. inflate builds the view tree, and bind checks that each child exists before the object
 * is made. Callers then reach the views through the public final fields and getRoot.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

/**
 * Created only through the static factories, since the constructor is private.
 */
public final class PermissionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView FileReadWriteQx;

  @NonNull
  public final ImageView INTERNETQx;

  @NonNull
  public final ImageView albumQx;

  @NonNull
  public final Button nextBtn;

  private PermissionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FileReadWriteQx, @NonNull ImageView INTERNETQx,
      @NonNull ImageView albumQx, @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.FileReadWriteQx = FileReadWriteQx;
    this.INTERNETQx = INTERNETQx;
    this.albumQx = albumQx;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static PermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the check below, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.permissions_layout, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A missing child breaks to the throw after this block, with id left at that child's ID.
    missingId: {
      id = R.id.File_read_write_qx;
      ImageView FileReadWriteQx = ViewBindings.findChildViewById(rootView, id);
      if (FileReadWriteQx == null) {
        break missingId;
      }

      id = R.id.INTERNET_qx;
      ImageView INTERNETQx = ViewBindings.findChildViewById(rootView, id);
      if (INTERNETQx == null) {
        break missingId;
      }

      id = R.id.album_qx;
      ImageView albumQx = ViewBindings.findChildViewById(rootView, id);
      if (albumQx == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PermissionsLayoutBinding((LinearLayout) rootView, FileReadWriteQx, INTERNETQx,
          albumQx, nextBtn);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
