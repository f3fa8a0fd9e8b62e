/*
 * Holds the views of one inflated date_tisp_dialog_layout tree: a LinearLayout root, two Buttons
 * and a TextView. Either inflate overload ends in bind, which looks the three children up in a
 * fixed order and stops at the first absent one, throwing with its resource name; otherwise the
 * private constructor stores all four, none null.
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

/**
 * DateTispDialogLayoutBinding 日期提示对话框布局绑定 {@link R.layout#date_tisp_dialog_layout}
 */
public final class DateTispDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginOutBtnCancel;

  @NonNull
  public final Button loginOutBtnOk;

  @NonNull
  public final TextView loginTitle;

  /**
   * Both Button parameters share a type, so swapping loginOutBtnCancel and loginOutBtnOk here or
   * in bind compiles silently yet wires the wrong buttons.
   */
  private DateTispDialogLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DateTispDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTispDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_tisp_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTispDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, ok, title; with both buttons absent the message names
    // login_out_btn_cancel only, since the first break ends the search.
    missingId: {
      id = R.id.login_out_btn_cancel;
      // findChildViewById is generic, so the Button type is enforced only by the cast at this
      // assignment; a view of another class under this ID throws ClassCastException.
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

      return new DateTispDialogLayoutBinding((LinearLayout) rootView, loginOutBtnCancel,
          loginOutBtnOk, loginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
