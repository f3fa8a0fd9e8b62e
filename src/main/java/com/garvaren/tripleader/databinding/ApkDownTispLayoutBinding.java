/*
 * Binds the apk_down_tisp_layout layout, a LinearLayout holding two Buttons and two TextViews, to
 * typed fields. Either inflate overload builds the tree and calls bind. bind finds the four views
 * by id in order and throws a NullPointerException naming the first missing one.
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
 * Only bind creates instances, so both buttons and both text views are present whenever an object
 * exists.
 */
public final class ApkDownTispLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginOutBtnCancel;

  @NonNull
  public final Button loginOutBtnOk;

  @NonNull
  public final TextView tispCon;

  @NonNull
  public final TextView updateTitle;

  private ApkDownTispLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginOutBtnCancel, @NonNull Button loginOutBtnOk, @NonNull TextView tispCon,
      @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.loginOutBtnCancel = loginOutBtnCancel;
    this.loginOutBtnOk = loginOutBtnOk;
    this.tispCon = tispCon;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApkDownTispLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApkDownTispLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root equal to the layout's own top view. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.apk_down_tisp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApkDownTispLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cancel button is checked first, then the ok button, then tisp_con and update_title. So
      // a layout missing both text views reports tisp_con.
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

      id = R.id.tisp_con;
      TextView tispCon = ViewBindings.findChildViewById(rootView, id);
      if (tispCon == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different top element in the layout throws
      // ClassCastException.
      return new ApkDownTispLayoutBinding((LinearLayout) rootView, loginOutBtnCancel, loginOutBtnOk,
          tispCon, updateTitle);
    }
    // Reached only after a break; the resource name of the failing id becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
