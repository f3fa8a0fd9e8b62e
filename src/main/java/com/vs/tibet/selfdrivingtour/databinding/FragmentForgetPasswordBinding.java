/*
 * Binds the five child views of fragment_forget_password to typed fields in one pass, so a screen
 * can read them without repeated lookups. Both inflate overloads end in bind. bind resolves each
 * view in a fixed order and either builds the binding or throws, naming the first absent id.
 * Because the constructor is private, bind is the only way to get an instance, and an instance
 * always holds all five views.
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
import com.vs.android.vs_common.account.login.ui.SendSmsTimerTextview;
import com.vs.android.vs_common.ui.VSPhoneEditText;
import com.vs.tibet.selfdrivingtour.R;
import com.vs.tibet.selfdrivingtour.ui.GuLuButton;

/** View binding of layout fragment_forget_password (root RelativeLayout). */
public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final SendSmsTimerTextview btnGetCaptcha;
  @NonNull
  public final GuLuButton btnLogin;
  @NonNull
  public final EditText edGetCaptcha;
  @NonNull
  public final VSPhoneEditText edMobile;
  /**
   * Typed as a plain View, so any kind of view under R.id.toolbar is accepted.
   */
  @NonNull
  public final View toolbar;

  private FragmentForgetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull SendSmsTimerTextview btnGetCaptcha, @NonNull GuLuButton btnLogin, @NonNull EditText edGetCaptcha, @NonNull VSPhoneEditText edMobile, @NonNull View toolbar) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnLogin = btnLogin;
    this.edGetCaptcha = edGetCaptcha;
    this.edMobile = edMobile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id still names the view that was
    // missing.
    missingId: {
      id = R.id.btn_getCaptcha;
      SendSmsTimerTextview btnGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptcha == null) {
        break missingId;
      }
      id = R.id.btn_login;
      GuLuButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.ed_getCaptcha;
      EditText edGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edGetCaptcha == null) {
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
      // The root is cast, so a root that is not a RelativeLayout fails with ClassCastException
      // even when every child was found.
      return new FragmentForgetPasswordBinding((RelativeLayout) rootView, btnGetCaptcha, btnLogin, edGetCaptcha, edMobile, toolbar);
    }
    // getResourceName gives the full package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
