/*
 * Binds the activity_launch layout, rooted in a RelativeLayout, to its two required views: an
 * ImageView under appname_image and a TextView under service_text. inflate creates the tree, and
 * bind resolves both ids, throwing for the first one absent.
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

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appnameImage;

  @NonNull
  public final TextView serviceText;

  private ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appnameImage,
      @NonNull TextView serviceText) {
    this.rootView = rootView;
    this.appnameImage = appnameImage;
    this.serviceText = serviceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the layout's root; attachToParent true then
    // adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the thrown message names the missing view.
    int id;
    // appname_image is checked first, so if both views are missing, the message names it and not
    // service_text.
    missingId: {
      id = R.id.appname_image;
      ImageView appnameImage = ViewBindings.findChildViewById(rootView, id);
      if (appnameImage == null) {
        break missingId;
      }

      id = R.id.service_text;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      // Reached only with both views found; rootView must be a RelativeLayout, or this cast
      // throws.
      return new ActivityLaunchBinding((RelativeLayout) rootView, appnameImage, serviceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
