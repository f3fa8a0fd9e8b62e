/*
 * Binds the my_zuopin_item_layout view tree. inflate builds the tree, and bind looks up three
 * RoundedImageView children (delete_image, image_jgg, pv_type), stopping at the first one that is
 * missing. The root RelativeLayout is stored twice, as rootView for getRoot and as zuipinItemView,
 * so both fields refer to the same object. Instances come only from bind, through the private
 * constructor.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MyZuopinItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView deleteImage;

  @NonNull
  public final RoundedImageView imageJgg;

  @NonNull
  public final RoundedImageView pvType;

  /**
   * Not looked up by id: bind fills it with the root view itself, so changing it in any way also
   * changes what getRoot returns.
   */
  @NonNull
  public final RelativeLayout zuipinItemView;

  private MyZuopinItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView deleteImage, @NonNull RoundedImageView imageJgg,
      @NonNull RoundedImageView pvType, @NonNull RelativeLayout zuipinItemView) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.imageJgg = imageJgg;
    this.pvType = pvType;
    this.zuipinItemView = zuipinItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyZuopinItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyZuopinItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item's own root rather than parent;
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.my_zuopin_item_layout, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyZuopinItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.delete_image;
      // findChildViewById returns whatever type the variable asks for. A view under delete_image
      // that is not a RoundedImageView therefore fails with ClassCastException at this assignment,
      // not with a null.
      RoundedImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image_jgg;
      RoundedImageView imageJgg = ViewBindings.findChildViewById(rootView, id);
      if (imageJgg == null) {
        break missingId;
      }

      id = R.id.pv_type;
      RoundedImageView pvType = ViewBindings.findChildViewById(rootView, id);
      if (pvType == null) {
        break missingId;
      }

      // This cast and the one below require the layout's root to be a RelativeLayout.
      RelativeLayout zuipinItemView = (RelativeLayout) rootView;

      return new MyZuopinItemLayoutBinding((RelativeLayout) rootView, deleteImage, imageJgg,
          pvType, zuipinItemView);
    }
    // The message names the id of the first lookup that failed, e.g.
    // com.garvaren.tripleader:id/pv_type when only pv_type is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
