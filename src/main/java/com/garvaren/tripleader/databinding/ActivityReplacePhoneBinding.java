/*
 * Wraps R.layout.activity_replace_phone, whose root is a LinearLayout, and exposes its eight
 * required child views as public final fields. inflate builds the tree and hands it to bind, and
 * bind can also be called on an existing tree. bind looks up the ids in a fixed order and stops at
 * the first one not found, throwing a NullPointerException that names it, so a returned binding
 * never has a null field. The titleBar and z_top_view_white ids are the same R.id constants that
 * ActivityPersonalProfileBinding looks up.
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
import com.hjq.bar.TitleBar;

public final class ActivityReplacePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bangdingBtn;

  @NonNull
  public final ImageView closeEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final Button getCode;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView topText;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  private ActivityReplacePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button bangdingBtn,
      @NonNull ImageView closeEdit, @NonNull EditText codeEdit, @NonNull Button getCode,
      @NonNull EditText phoneEdit, @NonNull TitleBar titleBar, @NonNull TextView topText,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.bangdingBtn = bangdingBtn;
    this.closeEdit = closeEdit;
    this.codeEdit = codeEdit;
    this.getCode = getCode;
    this.phoneEdit = phoneEdit;
    this.titleBar = titleBar;
    this.topText = topText;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent rather
    // than the new root; attaching is done below, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_replace_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the order bangding_btn, close_edit, code_edit, getCode, phone_edit, titleBar,
   * top_text, z_top_view_white. Only the first missing one is reported, because the break leaves
   * the later ones unchecked.
   */
  @NonNull
  public static ActivityReplacePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.bangding_btn;
      Button bangdingBtn = ViewBindings.findChildViewById(rootView, id);
      if (bangdingBtn == null) {
        break missingId;
      }

      id = R.id.close_edit;
      ImageView closeEdit = ViewBindings.findChildViewById(rootView, id);
      if (closeEdit == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.getCode;
      Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      return new ActivityReplacePhoneBinding((LinearLayout) rootView, bangdingBtn, closeEdit,
          codeEdit, getCode, phoneEdit, titleBar, topText, zTopViewWhite);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, and it throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
