/*
 * Binds the five child views of fragment_login_password, the password variant of the login screen,
 * to typed fields. inflate inflates the layout without attaching it, adds it to the parent by hand
 * if asked, then calls bind. bind looks the views up in a fixed order and builds the binding only
 * when all of them are present. Otherwise it throws for the first absent id. Since the constructor
 * is private, every instance carries every view.
 */
package com.vs.tibet.selfdrivingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vs.android.vs_common.ui.VSPhoneEditText;
import com.vs.tibet.selfdrivingtour.R;
import com.vs.tibet.selfdrivingtour.ui.GuLuButton;

/** View binding of layout fragment_login_password (root RelativeLayout). */
public final class FragmentLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  /**
   * A TextView, not a button class, so click handling is set on it as on any view.
   */
  @NonNull
  public final TextView btnForgetPassword;
  @NonNull
  public final GuLuButton btnLogin;
  @NonNull
  public final EditText edGetPasswordEditText;
  @NonNull
  public final VSPhoneEditText edMobile;
  /**
   * Typed as a plain View, so any view type with id toolbar is accepted.
   */
  @NonNull
  public final View toolbar;

  private FragmentLoginPasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnForgetPassword, @NonNull GuLuButton btnLogin, @NonNull EditText edGetPasswordEditText, @NonNull VSPhoneEditText edMobile, @NonNull View toolbar) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.edGetPasswordEditText = edGetPasswordEditText;
    this.edMobile = edMobile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing lookup jump straight to the throw, with id already set to
    // that view's id.
    missingId: {
      id = R.id.btn_forget_password;
      TextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }
      id = R.id.btn_login;
      GuLuButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.ed_getPasswordEditText;
      EditText edGetPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (edGetPasswordEditText == null) {
        break missingId;
      }
      id = R.id.ed_mobile;
      VSPhoneEditText edMobile = ViewBindings.findChildViewById(rootView, id);
      if (edMobile == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout, so a layout with a different root throws
      // ClassCastException here.
      return new FragmentLoginPasswordBinding((RelativeLayout) rootView, btnForgetPassword, btnLogin, edGetPasswordEditText, edMobile, toolbar);
    }
    // The full resource name (package:type/entry) identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
