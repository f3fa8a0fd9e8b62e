/*
 * Wraps the fragment_bind_phone_login layout: a RelativeLayout root with a VSPhoneEditText, an
 * EditText, their two VSBottomLineLinearLayout containers, a SendSmsTimerTextview, a GuLuButton
 * and a toolbar. inflate builds the tree, optionally adds it to parent, and passes it to bind.
 * bind resolves all seven children by id in declaration order and throws naming the first one
 * absent, so every public field of a returned binding is non-null.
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
import com.vs.android.vs_common.ui.VSBottomLineLinearLayout;
import com.vs.android.vs_common.ui.VSPhoneEditText;
import com.vs.tibet.selfdrivingtour.R;
import com.vs.tibet.selfdrivingtour.ui.GuLuButton;

public final class FragmentBindPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SendSmsTimerTextview btnGetCaptcha;

  @NonNull
  public final GuLuButton btnLogin;

  @NonNull
  public final VSBottomLineLinearLayout edEdGetCaptchaContainer;

  @NonNull
  public final EditText edGetCaptcha;

  @NonNull
  public final VSBottomLineLinearLayout edGetTelephoneContainer;

  @NonNull
  public final VSPhoneEditText edMobile;

  /**
   * Held as plain View; callers needing toolbar-specific methods must cast it.
   */
  @NonNull
  public final View toolbar;

  private FragmentBindPhoneLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull SendSmsTimerTextview btnGetCaptcha, @NonNull GuLuButton btnLogin,
      @NonNull VSBottomLineLinearLayout edEdGetCaptchaContainer, @NonNull EditText edGetCaptcha,
      @NonNull VSBottomLineLinearLayout edGetTelephoneContainer, @NonNull VSPhoneEditText edMobile,
      @NonNull View toolbar) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnLogin = btnLogin;
    this.edEdGetCaptchaContainer = edEdGetCaptchaContainer;
    this.edGetCaptcha = edGetCaptcha;
    this.edGetTelephoneContainer = edGetTelephoneContainer;
    this.edMobile = edMobile;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; with attachToRoot false
    // nothing is added until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_bind_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneLoginBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to search for, so after a break this variable still
    // identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_getCaptcha;
      // findChildViewById searches below rootView and returns null when no descendant has the id,
      // which sends control out of the labeled block.
      SendSmsTimerTextview btnGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_login;
      GuLuButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ed_ed_getCaptchaContainer;
      VSBottomLineLinearLayout edEdGetCaptchaContainer = ViewBindings.findChildViewById(rootView, id);
      if (edEdGetCaptchaContainer == null) {
        break missingId;
      }

      id = R.id.ed_getCaptcha;
      EditText edGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edGetCaptcha == null) {
        break missingId;
      }

      id = R.id.ed_getTelephoneContainer;
      VSBottomLineLinearLayout edGetTelephoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (edGetTelephoneContainer == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      VSPhoneEditText edMobile = ViewBindings.findChildViewById(rootView, id);
      if (edMobile == null) {
        break missingId;
      }

      // Checked last, so a layout missing only toolbar still fails after the six earlier lookups
      // have succeeded.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is another type fails with
      // ClassCastException even if all seven children exist.
      return new FragmentBindPhoneLoginBinding((RelativeLayout) rootView, btnGetCaptcha, btnLogin,
          edEdGetCaptchaContainer, edGetCaptcha, edGetTelephoneContainer, edMobile, toolbar);
    }
    // For example, if ed_mobile is absent, id is R.id.ed_mobile and the exception message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
