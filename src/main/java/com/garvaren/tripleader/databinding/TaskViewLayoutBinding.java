/*
 * Binds task_view_layout, a RelativeLayout root with one required child ImageView, centerImage.
 * The root is exposed both by getRoot and as certificationView. Both inflate overloads inflate the
 * layout and pass it to bind, which is the only caller of the private constructor.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class TaskViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final RelativeLayout certificationView;

  private TaskViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView centerImage,
      @NonNull RelativeLayout certificationView) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.certificationView = certificationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. addView attaches
    // the view afterwards if requested.
    View root = inflater.inflate(R.layout.task_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // center_image is the only id looked up, so it is the only name the exception below can
      // report.
      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      // certificationView is the root itself rather than a child. A root that is not a
      // RelativeLayout throws ClassCastException here, after center_image has been found.
      RelativeLayout certificationView = (RelativeLayout) rootView;

      return new TaskViewLayoutBinding((RelativeLayout) rootView, centerImage, certificationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
