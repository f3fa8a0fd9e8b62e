/*
 * Gives typed access to the views of the fragment_set_password layout, and bind looks up the same
 * ids and view types as the reset-password binding. Inflation through either inflate overload ends
 * in bind. bind resolves six views one after another and throws on the first absent one, so every
 * returned binding carries non-null final fields.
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

public final class FragmentSetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a
   * RelativeLayout.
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
   * Only bind calls this, once all six views have been found.
   */
  private FragmentSetPasswordBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the root receives layout params from it
    // without being added; addView then attaches it on request, and parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is set before each search, so at the break it still holds the failing id; with btn_login
    // present but toolbar missing, five lookups pass and id ends at R.id.toolbar.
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

      return new FragmentSetPasswordBinding((RelativeLayout) rootView, btnLogin,
          edGetPasswordContainer, edGetPasswordContainer2, edGetPasswordEditText,
          edGetPasswordEditText2, toolbar);
    }
    // Converts the id to its resource name, such as package:id/toolbar, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
