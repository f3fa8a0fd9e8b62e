/*
 * Gives typed access to the views of the fragment_reset_password layout. Both inflate overloads
 * inflate that layout and end in bind, while callers holding an already inflated root call bind
 * themselves. bind looks up six required views in a fixed order and throws on the first one that
 * is absent, so any binding that exists holds non-null references to all of them.
 */
package com.vs.tibet.selfdrivingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vs.android.vs_common.ui.VSBottomLineLinearLayout;
import com.vs.tibet.selfdrivingtour.R;
import com.vs.tibet.selfdrivingtour.ui.GuLuButton;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to RelativeLayout, so a layout whose top
   * element is of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GuLuButton btnLogin;

  @NonNull
  public final VSBottomLineLinearLayout edGetPasswordContainer;

  @NonNull
  public final VSBottomLineLinearLayout edGetPasswordContainer2;

  @NonNull
  public final EditText edGetPasswordEditText;

  @NonNull
  public final EditText edGetPasswordEditText2;

  @NonNull
  public final View toolbar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull GuLuButton btnLogin, @NonNull VSBottomLineLinearLayout edGetPasswordContainer,
      @NonNull VSBottomLineLinearLayout edGetPasswordContainer2,
      @NonNull EditText edGetPasswordEditText, @NonNull EditText edGetPasswordEditText2,
      @NonNull View toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edGetPasswordContainer = edGetPasswordContainer;
    this.edGetPasswordContainer2 = edGetPasswordContainer2;
    this.edGetPasswordEditText = edGetPasswordEditText;
    this.edGetPasswordEditText2 = edGetPasswordEditText2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params for the root;
    // attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step writes its id before searching, so after a break id names the absent view: if only
    // ed_getPasswordEditText is missing, the first three lookups succeed and id is left at
    // R.id.ed_getPasswordEditText.
    missingId: {
      id = R.id.btn_login;
      GuLuButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ed_getPasswordContainer;
      VSBottomLineLinearLayout edGetPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (edGetPasswordContainer == null) {
        break missingId;
      }

      id = R.id.ed_getPasswordContainer2;
      VSBottomLineLinearLayout edGetPasswordContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (edGetPasswordContainer2 == null) {
        break missingId;
      }

      id = R.id.ed_getPasswordEditText;
      EditText edGetPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (edGetPasswordEditText == null) {
        break missingId;
      }

      id = R.id.ed_getPasswordEditText2;
      EditText edGetPasswordEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (edGetPasswordEditText2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentResetPasswordBinding((RelativeLayout) rootView, btnLogin,
          edGetPasswordContainer, edGetPasswordContainer2, edGetPasswordEditText,
          edGetPasswordEditText2, toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
