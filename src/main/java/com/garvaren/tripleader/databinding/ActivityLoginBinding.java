/*
 * Binds the activity_login layout to ten typed fields, among them two EditText inputs under
 * phone_edit and code_edit, a TextView under getCode and a Button under login_btn. inflate
 * produces the tree, and bind finds each child in declaration order and throws on the first absent
 * id. When all are found, the private constructor stores them. The root must be a RelativeLayout.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the ids with underscores dropped and the next letter upper-cased, keeping
   * any leading capital, so Down_down_view gives DownDownView and Text_XY gives TextXY.
   */
  @NonNull
  public final LinearLayout DownDownView;

  @NonNull
  public final LinearLayout DownTopView;

  @NonNull
  public final TextView TextXY;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final RelativeLayout downView;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Parameters arrive in the same order as the lookups in bind; two of the same type swapped here
   * would still compile but would store each view in the other's field.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout DownDownView, @NonNull LinearLayout DownTopView,
      @NonNull TextView TextXY, @NonNull EditText codeEdit, @NonNull RelativeLayout downView,
      @NonNull TextView getCode, @NonNull Button loginBtn, @NonNull EditText phoneEdit,
      @NonNull ImageView selectImage, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.DownDownView = DownDownView;
    this.DownTopView = DownTopView;
    this.TextXY = TextXY;
    this.codeEdit = codeEdit;
    this.downView = downView;
    this.getCode = getCode;
    this.loginBtn = loginBtn;
    this.phoneEdit = phoneEdit;
    this.selectImage = selectImage;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachment is done by addView below rather than by the inflater,
    // so bind is given the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the thrown message names the missing view.
    int id;
    // Lookups run in declaration order, with the capitalised ids first. If both Text_XY and
    // code_edit are missing, id stops at R.id.Text_XY, and only that name is reported.
    missingId: {
      id = R.id.Down_down_view;
      LinearLayout DownDownView = ViewBindings.findChildViewById(rootView, id);
      if (DownDownView == null) {
        break missingId;
      }

      id = R.id.Down_top_view;
      LinearLayout DownTopView = ViewBindings.findChildViewById(rootView, id);
      if (DownTopView == null) {
        break missingId;
      }

      id = R.id.Text_XY;
      TextView TextXY = ViewBindings.findChildViewById(rootView, id);
      if (TextXY == null) {
        break missingId;
      }

      id = R.id.code_edit;
      // The value is cast to EditText on assignment, so a plain TextView under code_edit would
      // throw ClassCastException here rather than give null.
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.downView;
      RelativeLayout downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, DownDownView, DownTopView, TextXY,
          codeEdit, downView, getCode, loginBtn, phoneEdit, selectImage, topView);
    }
    // The message carries the full resource name from getResourceName; for the example above, it
    // ends in id/Text_XY.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
