/*
 * Binds the three named children of the tisp_back_certifi_layout resource, whose root is a
 * LinearLayout: a Button, an ImageView and a nested LinearLayout. Inflation hands the root to
 * bind, which checks each id in turn and constructs the binding only when all three are present.
 * Otherwise it throws an exception that names the first missing resource.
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

public final class TispBackCertifiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backHomeBtn;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final LinearLayout tispBack;

  private TispBackCertifiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button backHomeBtn, @NonNull ImageView centerImage,
      @NonNull LinearLayout tispBack) {
    this.rootView = rootView;
    this.backHomeBtn = backHomeBtn;
    this.centerImage = centerImage;
    this.tispBack = tispBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TispBackCertifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static TispBackCertifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tisp_back_certifi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order and stop at the first failure. If back_home_btn is found but center_image
   * is not, the break leaves id at R.id.center_image and tisp_back is never looked up.
   */
  @NonNull
  public static TispBackCertifiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_home_btn;
      Button backHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) {
        break missingId;
      }

      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.tisp_back;
      LinearLayout tispBack = ViewBindings.findChildViewById(rootView, id);
      if (tispBack == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. tispBack is a separate child found by id, not the
      // root, because the lookup only searches below rootView.
      return new TispBackCertifiLayoutBinding((LinearLayout) rootView, backHomeBtn, centerImage,
          tispBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
