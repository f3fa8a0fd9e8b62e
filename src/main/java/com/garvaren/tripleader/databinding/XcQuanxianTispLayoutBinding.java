/*
 * Binds xc_quanxian_tisp_layout: a LinearLayout root holding two Buttons and two TextViews.
 * inflate builds the tree and hands its root to bind. bind resolves the four ids in order and
 * throws, naming the first absent one, before any instance is created. This class only stores the
 * references and sets no text or listeners, so that work is left to the code that uses it.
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

public final class XcQuanxianTispLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, as are the other three children: bind throws before construction if
   * any of them is missing.
   */
  @NonNull
  public final Button loginOutBtnCancel;

  @NonNull
  public final Button loginOutBtnOk;

  @NonNull
  public final TextView tispCon;

  @NonNull
  public final TextView updateTitle;

  private XcQuanxianTispLayoutBinding(@NonNull LinearLayout rootView,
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
  public static XcQuanxianTispLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcQuanxianTispLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.xc_quanxian_tisp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcQuanxianTispLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if every child is absent the message names login_out_btn_cancel.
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

      // The cast requires the layout's root to be a LinearLayout.
      return new XcQuanxianTispLayoutBinding((LinearLayout) rootView, loginOutBtnCancel,
          loginOutBtnOk, tispCon, updateTitle);
    }
    // id is the value from the failed lookup. getResourceName turns it into the form
    // package:id/update_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
