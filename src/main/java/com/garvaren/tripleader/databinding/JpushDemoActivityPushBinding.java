/*
 * Binds a jpush_demo_activity_push tree with a ConstraintLayout root and exposes fifteen required
 * descendants as final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks the ids one after another and builds the binding only when every lookup has returned
 * a view. The first id that has no match stops the process, and bind then throws a
 * NullPointerException carrying that id's resource name.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class JpushDemoActivityPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind only needs the view to exist; no subclass members are
   * reachable through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as ToggleButton, so a view of another class under this id makes bind fail with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ToggleButton toggle;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvAppKey;

  @NonNull
  public final TextView tvAppKeyDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTop2;

  /**
   * Another plain View, like the two dividers, so any view class under v_bg is accepted.
   */
  @NonNull
  public final View vBg;

  /**
   * Private, so every instance comes from bind and every field is non-null.
   */
  private JpushDemoActivityPushBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull ImageView ivBack, @NonNull ImageView ivInfo,
      @NonNull ImageView ivTop, @NonNull ToggleButton toggle, @NonNull TextView tvAdv,
      @NonNull TextView tvAppKey, @NonNull TextView tvAppKeyDesc, @NonNull TextView tvId,
      @NonNull TextView tvNotify, @NonNull TextView tvOnline, @NonNull TextView tvTop,
      @NonNull TextView tvTop2, @NonNull View vBg) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.ivTop = ivTop;
    this.toggle = toggle;
    this.tvAdv = tvAdv;
    this.tvAppKey = tvAppKey;
    this.tvAppKeyDesc = tvAppKeyDesc;
    this.tvId = tvId;
    this.tvNotify = tvNotify;
    this.tvOnline = tvOnline;
    this.tvTop = tvTop;
    this.tvTop2 = tvTop2;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpushDemoActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied, because the inflater has
    // no container to build layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpushDemoActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // fails at the addView below.
    View root = inflater.inflate(R.layout.jpush_demo_activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpushDemoActivityPushBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // The lookups follow field order, and each check breaks out on the first null, so the later
    // ids are never searched once one is missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.toggle;
      ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tv_appKey;
      TextView tvAppKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAppKey == null) {
        break missingId;
      }

      id = R.id.tv_appKey_desc;
      TextView tvAppKeyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppKeyDesc == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_top_2;
      TextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast assumes the root is a
      // ConstraintLayout.
      return new JpushDemoActivityPushBinding((ConstraintLayout) rootView, divider, divider2, ivBack,
          ivInfo, ivTop, toggle, tvAdv, tvAppKey, tvAppKeyDesc, tvId, tvNotify, tvOnline, tvTop,
          tvTop2, vBg);
    }
    // For example, if tv_online is absent, the eleven lookups before it succeed, id is left at
    // R.id.tv_online, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
