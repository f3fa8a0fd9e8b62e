/*
 * Binds phone_xiugai_tisp_layout, a LinearLayout root with a LinearLayout, a TextView and a Button
 * that must all be present. inflate creates the view tree and passes its root to bind. bind looks
 * up each child by ID and builds the binding, or throws and names the first absent ID.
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
 * Only reachable through the static factories, because the constructor is private.
 */
public final class PhoneXiugaiTispLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fengexian1;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final Button phoneTispOkBtn;

  private PhoneXiugaiTispLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fengexian1, @NonNull TextView loginTitle,
      @NonNull Button phoneTispOkBtn) {
    this.rootView = rootView;
    this.fengexian1 = fengexian1;
    this.loginTitle = loginTitle;
    this.phoneTispOkBtn = phoneTispOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneXiugaiTispLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is attached to parent only when attachToParent is true.
   */
  @NonNull
  public static PhoneXiugaiTispLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.phone_xiugai_tisp_layout, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneXiugaiTispLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order: fengexian1, login_title, then phone_tisp_ok_btn. If two are
    // absent, only the first of them is reported.
    missingId: {
      id = R.id.fengexian1;
      LinearLayout fengexian1 = ViewBindings.findChildViewById(rootView, id);
      if (fengexian1 == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.phone_tisp_ok_btn;
      Button phoneTispOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneTispOkBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PhoneXiugaiTispLayoutBinding((LinearLayout) rootView, fengexian1, loginTitle,
          phoneTispOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
