/*
 * Gives typed access to the four views of the permission_dialog_layout layout: two GuLuButton
 * instances and two text views. The inflate overloads inflate that layout and pass its root to
 * bind. bind finds the four views in order and throws on the first one missing; only once all four
 * are found does the private constructor run.
 */
package com.vs.tibet.selfdrivingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vs.tibet.selfdrivingtour.R;
import com.vs.tibet.selfdrivingtour.ui.GuLuButton;

public final class PermissionDialogLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must have a LinearLayout as its top
   * element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GuLuButton permissionGrant;

  @NonNull
  public final GuLuButton permissionReject;

  @NonNull
  public final AppCompatTextView permissionSubTitle;

  @NonNull
  public final AppCompatTextView permissionTitle;

  private PermissionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GuLuButton permissionGrant, @NonNull GuLuButton permissionReject,
      @NonNull AppCompatTextView permissionSubTitle, @NonNull AppCompatTextView permissionTitle) {
    this.rootView = rootView;
    this.permissionGrant = permissionGrant;
    this.permissionReject = permissionReject;
    this.permissionSubTitle = permissionSubTitle;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the root is attached by addView below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.permission_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Since id is assigned before each lookup, a break leaves it on the absent view; for example,
    // with permissionGrant and permissionReject present but permissionSubTitle missing, id stays
    // R.id.permissionSubTitle.
    missingId: {
      id = R.id.permissionGrant;
      GuLuButton permissionGrant = ViewBindings.findChildViewById(rootView, id);
      if (permissionGrant == null) {
        break missingId;
      }

      id = R.id.permissionReject;
      GuLuButton permissionReject = ViewBindings.findChildViewById(rootView, id);
      if (permissionReject == null) {
        break missingId;
      }

      id = R.id.permissionSubTitle;
      AppCompatTextView permissionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionSubTitle == null) {
        break missingId;
      }

      id = R.id.permissionTitle;
      AppCompatTextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      return new PermissionDialogLayoutBinding((LinearLayout) rootView, permissionGrant,
          permissionReject, permissionSubTitle, permissionTitle);
    }
    // Resolves the id to a name in the form package:id/entry so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
