/*
 * Wraps the activity_dev_tool layout in typed view fields. Either inflate overload builds the view
 * tree and passes it to bind. bind resolves eight required children by id and builds the object
 * only when all of them are present, so every public field of a returned binding is non-null. The
 * root must be a LinearLayout, and since the object keeps no other state, one instance stays tied
 * to the one inflated tree.
 */
package com.vs.tibet.selfdrivingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vs.tibet.selfdrivingtour.R;
import com.vs.tibet.selfdrivingtour.ui.GuLuButton;

public final class ActivityDevToolBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot hands it out as the view to attach or set as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GuLuButton btnLoginOut;

  @NonNull
  public final LinearLayout openDebugRouteBtton;

  @NonNull
  public final LinearLayout openRouteBtton;

  @NonNull
  public final SwitchCompat switchDomainOffline;

  @NonNull
  public final LinearLayout switchDomainOfflineBtton;

  @NonNull
  public final SwitchCompat switchOffline;

  @NonNull
  public final LinearLayout switchOfflineButton;

  /**
   * Held as plain View, so callers needing toolbar-specific methods must cast it themselves.
   */
  @NonNull
  public final View toolbar;

  private ActivityDevToolBinding(@NonNull LinearLayout rootView, @NonNull GuLuButton btnLoginOut,
      @NonNull LinearLayout openDebugRouteBtton, @NonNull LinearLayout openRouteBtton,
      @NonNull SwitchCompat switchDomainOffline, @NonNull LinearLayout switchDomainOfflineBtton,
      @NonNull SwitchCompat switchOffline, @NonNull LinearLayout switchOfflineButton,
      @NonNull View toolbar) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.openDebugRouteBtton = openDebugRouteBtton;
    this.openRouteBtton = openRouteBtton;
    this.switchDomainOffline = switchDomainOffline;
    this.switchDomainOfflineBtton = switchDomainOfflineBtton;
    this.switchOffline = switchOffline;
    this.switchOfflineButton = switchOfflineButton;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the add is done below only when asked, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_dev_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevToolBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to search for, so after a break this still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btn_login_out;
      // Searches the descendants of rootView; lookups run in this fixed order, so if several views
      // are absent only the first in the sequence is reported.
      GuLuButton btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.openDebugRouteBtton;
      LinearLayout openDebugRouteBtton = ViewBindings.findChildViewById(rootView, id);
      if (openDebugRouteBtton == null) {
        break missingId;
      }

      id = R.id.openRouteBtton;
      LinearLayout openRouteBtton = ViewBindings.findChildViewById(rootView, id);
      if (openRouteBtton == null) {
        break missingId;
      }

      id = R.id.switchDomainOffline;
      SwitchCompat switchDomainOffline = ViewBindings.findChildViewById(rootView, id);
      if (switchDomainOffline == null) {
        break missingId;
      }

      id = R.id.switchDomainOfflineBtton;
      LinearLayout switchDomainOfflineBtton = ViewBindings.findChildViewById(rootView, id);
      if (switchDomainOfflineBtton == null) {
        break missingId;
      }

      id = R.id.switchOffline;
      SwitchCompat switchOffline = ViewBindings.findChildViewById(rootView, id);
      if (switchOffline == null) {
        break missingId;
      }

      id = R.id.switchOfflineButton;
      LinearLayout switchOfflineButton = ViewBindings.findChildViewById(rootView, id);
      if (switchOfflineButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException
      // even when every child was found.
      return new ActivityDevToolBinding((LinearLayout) rootView, btnLoginOut, openDebugRouteBtton,
          openRouteBtton, switchDomainOffline, switchDomainOfflineBtton, switchOffline,
          switchOfflineButton, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing toolbar gives a message ending with the name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
