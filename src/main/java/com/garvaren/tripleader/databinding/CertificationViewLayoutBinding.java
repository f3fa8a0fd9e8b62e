/*
 * Binds the certification_view_layout resource: one Button and two ImageViews under a
 * RelativeLayout root. inflate produces the tree, and bind checks the three IDs in order. bind
 * either returns a binding holding them or throws naming the first ID that is absent. No listeners
 * or images are set here.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class CertificationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Button; no click listener is set in this class.
   */
  @NonNull
  public final Button IDCertification;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView renwuImage;

  private CertificationViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button IDCertification, @NonNull ImageView centerImage,
      @NonNull ImageView renwuImage) {
    this.rootView = rootView;
    this.IDCertification = IDCertification;
    this.centerImage = centerImage;
    this.renwuImage = renwuImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached because no parent is passed and nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind gets this layout's own root because the inflater is told not to attach. addView
    // attaches it afterwards and fails on a null parent.
    View root = inflater.inflate(R.layout.certification_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // A view with this ID of a class other than Button fails the implicit cast from the generic
      // lookup with ClassCastException.
      id = R.id.ID_certification;
      Button IDCertification = ViewBindings.findChildViewById(rootView, id);
      if (IDCertification == null) {
        break missingId;
      }

      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.renwu_image;
      ImageView renwuImage = ViewBindings.findChildViewById(rootView, id);
      if (renwuImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found.
      return new CertificationViewLayoutBinding((RelativeLayout) rootView, IDCertification,
          centerImage, renwuImage);
    }
    // For example, with renwu_image missing, the first two lookups succeed and id holds
    // R.id.renwu_image, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
