/*
 * Binds the contacts_view_item_layout resource: an ImageView, a nested RelativeLayout and a
 * TextView under a RelativeLayout root. inflate builds the tree and calls bind. bind checks the
 * three IDs in sequence and returns a binding only if all are present; otherwise it throws naming
 * the first missing one. Nothing here sets content or listeners on the views.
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

public final class ContactsViewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialPhone1Image;

  /**
   * A RelativeLayout nested below the root; bind requires it just like the other children.
   */
  @NonNull
  public final RelativeLayout dialPhoneView;

  @NonNull
  public final TextView nameTitle;

  private ContactsViewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialPhone1Image, @NonNull RelativeLayout dialPhoneView,
      @NonNull TextView nameTitle) {
    this.rootView = rootView;
    this.dialPhone1Image = dialPhone1Image;
    this.dialPhoneView = dialPhoneView;
    this.nameTitle = nameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated view is returned detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView instead of the inflater, so bind always gets this layout's
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.contacts_view_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsViewItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // The first null lookup ends the block, so later IDs are not searched once one is absent.
      id = R.id.dial_phone_1_image;
      ImageView dialPhone1Image = ViewBindings.findChildViewById(rootView, id);
      if (dialPhone1Image == null) {
        break missingId;
      }

      id = R.id.dial_phone_View;
      RelativeLayout dialPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (dialPhoneView == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's root is of
      // another class, even when all three children exist.
      return new ContactsViewItemLayoutBinding((RelativeLayout) rootView, dialPhone1Image,
          dialPhoneView, nameTitle);
    }
    // For example, if name_title is missing, both earlier lookups succeed and id holds
    // R.id.name_title, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
