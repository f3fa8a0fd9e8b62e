/*
 * Binds a login_out_tisp_layout tree with a LinearLayout root and exposes its two buttons and one
 * text view as fields. The inflate overloads inflate the layout and call bind. bind returns a
 * binding only when all three views are found and otherwise throws, naming the first one missing.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class LoginOutTispLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Buttons are held only as views; bind attaches no listeners, so callers wire the click handling
   * themselves.
   */
  @NonNull
  public final Button loginOutBtnCancel;

  @NonNull
  public final Button loginOutBtnOk;

  @NonNull
  public final TextView loginTitle;

  private LoginOutTispLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginOutBtnCancel, @NonNull Button loginOutBtnOk,
      @NonNull TextView loginTitle) {
    this.rootView = rootView;
    this.loginOutBtnCancel = loginOutBtnCancel;
    this.loginOutBtnOk = loginOutBtnOk;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOutTispLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOutTispLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_out_tisp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOutTispLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run cancel, ok, then title; the first null one breaks out of the block.
    missingId: {
      id = R.id.login_out_btn_cancel;
      Button loginOutBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBtnCancel == null) {
        break missingId;
      }

      id = R.id.login_out_btn_ok;
      Button loginOutBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBtnOk == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root class throws ClassCastException here,
      // after all lookups have already succeeded.
      return new LoginOutTispLayoutBinding((LinearLayout) rootView, loginOutBtnCancel, loginOutBtnOk,
          loginTitle);
    }
    // id holds the id of the failed lookup; for example, if only login_title is missing, both
    // button lookups succeed and the message names login_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
