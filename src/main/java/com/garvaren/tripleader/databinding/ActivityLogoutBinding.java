/*
 * Gives typed access to the views of the activity_logout layout. Both inflate methods end in bind,
 * which looks up ten child views by id in a fixed order, throws on the first one that is absent,
 * and otherwise builds a holder whose final fields point at the found views. The root must be a
 * RelativeLayout, because bind casts it before constructing the binding.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;

/**
 * A view binding is a utility type that's generated for each .xml layout file
 * that has view binding enabled. It provides direct access to all views in the
 * corresponding layout with a name that follows the XML element id. Its goal
 * is to remove the need to call findViewById often when using view binding, and
 * the coding complexity that can introduce.
 */
public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup that bind has already checked,
   * so none of them is ever null.
   */
  @NonNull
  public final RelativeLayout EditView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final LinearLayout fengexian;

  @NonNull
  public final Button getCode;

  @NonNull
  public final Button outLogin;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView tispPhoneTitle;

  @NonNull
  public final LinearLayout tispTopView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Private, so bind is the only caller and every argument arrives non-null.
   */
  private ActivityLogoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout EditView, @NonNull EditText codeEdit,
      @NonNull LinearLayout fengexian, @NonNull Button getCode, @NonNull Button outLogin,
      @NonNull TextView phoneTitle, @NonNull TextView tispPhoneTitle,
      @NonNull LinearLayout tispTopView, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.EditView = EditView;
    this.codeEdit = codeEdit;
    this.fengexian = fengexian;
    this.getCode = getCode;
    this.outLogin = outLogin;
    this.phoneTitle = phoneTitle;
    this.tispPhoneTitle = tispPhoneTitle;
    this.tispTopView = tispTopView;
    this.titleBar = titleBar;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachToRoot
    // stays false so that the returned view is the layout's own root, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Every step stores its id before searching, so a break leaves id naming the view that was
    // missing; for example, if Edit_view is found but code_edit is not, id is R.id.code_edit when
    // control leaves the block.
    missingId: {
      id = R.id.Edit_view;
      RelativeLayout EditView = ViewBindings.findChildViewById(rootView, id);
      if (EditView == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.fengexian;
      LinearLayout fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.getCode;
      Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.out_login;
      Button outLogin = ViewBindings.findChildViewById(rootView, id);
      if (outLogin == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.tisp_phone_title;
      TextView tispPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tispPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tisp_topView;
      LinearLayout tispTopView = ViewBindings.findChildViewById(rootView, id);
      if (tispTopView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ActivityLogoutBinding((RelativeLayout) rootView, EditView, codeEdit, fengexian,
          getCode, outLogin, phoneTitle, tispPhoneTitle, tispTopView, titleBar, zTopViewWhite);
    }
    // Converts the numeric id into its full resource name, such as the package's id/code_edit
    // entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
