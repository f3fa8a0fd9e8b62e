/*
 * Gives typed access to the views of the activity_logout_next layout. The inflate methods inflate
 * it and pass the root to bind, which checks seven child ids in order, throws on the first missing
 * one, and otherwise wraps the root, cast to RelativeLayout, together with the views it found.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;

/**
 * A view binding is a utility type that's generated for each .xml layout file
 * that has view binding enabled. It provides direct access to all views in the
 * corresponding layout with a name that follows the XML element id. Its goal
 * is to remove the need to call findViewById often when using view binding, and
 * the coding complexity that can introduce.
 */
public final class ActivityLogoutNextBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the fields after it, assigned only from a lookup that bind tested for null, so it is
   * never null once the binding exists.
   */
  @NonNull
  public final ImageView logoutImage;

  @NonNull
  public final Button outLogin;

  @NonNull
  public final TextView tispText1;

  @NonNull
  public final TextView tispText2;

  @NonNull
  public final TextView tispText3;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  private ActivityLogoutNextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView logoutImage, @NonNull Button outLogin, @NonNull TextView tispText1,
      @NonNull TextView tispText2, @NonNull TextView tispText3, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.logoutImage = logoutImage;
    this.outLogin = outLogin;
    this.tispText1 = tispText1;
    this.tispText2 = tispText2;
    this.tispText3 = tispText3;
    this.titleBar = titleBar;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutNextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout's root; the parent
    // still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_logout_next, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutNextBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // id is updated before each lookup, so a break carries the id of the first absent view; with
    // tisp_text_2 missing, the first three checks pass and id ends as R.id.tisp_text_2.
    missingId: {
      id = R.id.logout_image;
      ImageView logoutImage = ViewBindings.findChildViewById(rootView, id);
      if (logoutImage == null) {
        break missingId;
      }

      id = R.id.out_login;
      Button outLogin = ViewBindings.findChildViewById(rootView, id);
      if (outLogin == null) {
        break missingId;
      }

      id = R.id.tisp_text_1;
      TextView tispText1 = ViewBindings.findChildViewById(rootView, id);
      if (tispText1 == null) {
        break missingId;
      }

      id = R.id.tisp_text_2;
      TextView tispText2 = ViewBindings.findChildViewById(rootView, id);
      if (tispText2 == null) {
        break missingId;
      }

      id = R.id.tisp_text_3;
      TextView tispText3 = ViewBindings.findChildViewById(rootView, id);
      if (tispText3 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      return new ActivityLogoutNextBinding((RelativeLayout) rootView, logoutImage, outLogin,
          tispText1, tispText2, tispText3, titleBar, zTopViewWhite);
    }
    // The resource name, not the raw int, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
