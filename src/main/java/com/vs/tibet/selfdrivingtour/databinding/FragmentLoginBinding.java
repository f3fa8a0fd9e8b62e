/*
 * Binds the nine child views of fragment_login to typed fields in one pass: phone and captcha
 * inputs, captcha and login buttons, clause and contract texts, the contract checkbox and the
 * wechat_login image. Every inflate path ends in bind. bind checks the ids in a fixed order and
 * either returns a binding holding every view or throws for the first one absent. The private
 * constructor means no instance can exist with a view missing, which is what makes the @NonNull
 * fields hold.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vs.android.vs_common.account.login.ui.SendSmsTimerTextview;
import com.vs.android.vs_common.ui.VSPhoneEditText;
import com.vs.tibet.selfdrivingtour.R;
import com.vs.tibet.selfdrivingtour.ui.GuLuButton;

/** View binding of layout fragment_login (root RelativeLayout). */
public final class FragmentLoginBinding implements ViewBinding {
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
  @NonNull
  public final TextView activityLoginClause;
  /**
   * An AppCompatCheckBox; a screen reads its checked state here rather than looking the view up
   * again.
   */
  @NonNull
  public final AppCompatCheckBox textContractCheckbox;
  @NonNull
  public final TextView textContract;
  @NonNull
  public final AppCompatImageView wechatLogin;
  /**
   * Typed as a plain View, so the layout may put any view under R.id.toolbar.
   */
  @NonNull
  public final View toolbar;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull SendSmsTimerTextview btnGetCaptcha, @NonNull GuLuButton btnLogin, @NonNull EditText edGetCaptcha, @NonNull VSPhoneEditText edMobile, @NonNull TextView activityLoginClause, @NonNull AppCompatCheckBox textContractCheckbox, @NonNull TextView textContract, @NonNull AppCompatImageView wechatLogin, @NonNull View toolbar) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnLogin = btnLogin;
    this.edGetCaptcha = edGetCaptcha;
    this.edMobile = edMobile;
    this.activityLoginClause = activityLoginClause;
    this.textContractCheckbox = textContractCheckbox;
    this.textContract = textContract;
    this.wechatLogin = wechatLogin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and the view is added by hand below. So when
    // attachToParent is true the parent must not be null, and the view is bound only after it is
    // added.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id pointing at the missing view.
    // For example, if text_contract is absent, id stays R.id.text_contract and the message names
    // it.
    missingId: {
      // Order matters only for the message: when several views are missing, the first in this
      // sequence is the one reported.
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
      id = R.id.activity_login_clause;
      TextView activityLoginClause = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginClause == null) {
        break missingId;
      }
      id = R.id.text_contract_checkbox;
      AppCompatCheckBox textContractCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textContractCheckbox == null) {
        break missingId;
      }
      id = R.id.text_contract;
      TextView textContract = ViewBindings.findChildViewById(rootView, id);
      if (textContract == null) {
        break missingId;
      }
      id = R.id.wechat_login;
      AppCompatImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires a RelativeLayout root; any other root fails here with
      // ClassCastException.
      return new FragmentLoginBinding((RelativeLayout) rootView, btnGetCaptcha, btnLogin, edGetCaptcha, edMobile, activityLoginClause, textContractCheckbox, textContract, wechatLogin, toolbar);
    }
    // getResourceName returns package:type/entry, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
