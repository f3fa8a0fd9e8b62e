/*
 * Binds the activity_skill_list layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up six child views by id and either returns a
 * holder with all of them or throws, naming the first id it could not find. The root must be a
 * RelativeLayout, because bind casts it to one. Callers use getRoot as the screen's content and
 * the public fields to reach the list, the refresh layout, the button and the title bar.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ActivitySkillListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ZLayout;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Button renzhengBtn;

  @NonNull
  public final RecyclerView tableView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  private ActivitySkillListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ZLayout,
      @NonNull SmartRefreshLayout refresh, @NonNull Button renzhengBtn,
      @NonNull RecyclerView tableView, @NonNull TitleBar titleBar,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.ZLayout = ZLayout;
    this.refresh = refresh;
    this.renzhengBtn = renzhengBtn;
    this.tableView = tableView;
    this.titleBar = titleBar;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes are not resolved against a parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand below. That way root stays the
    // inflated layout, which bind needs, while a given parent still supplies its layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_skill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id set to the first missing
    // view, and later views are not checked. For example, if refresh is absent the block exits
    // with id equal to R.id.refresh.
    missingId: {
      id = R.id.Z_layout;
      LinearLayout ZLayout = ViewBindings.findChildViewById(rootView, id);
      if (ZLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.renzheng_btn;
      Button renzhengBtn = ViewBindings.findChildViewById(rootView, id);
      if (renzhengBtn == null) {
        break missingId;
      }

      id = R.id.tableView;
      RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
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

      // The cast needs the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySkillListBinding((RelativeLayout) rootView, ZLayout, refresh, renzhengBtn,
          tableView, titleBar, zTopViewWhite);
    }
    // Reached only through a break; it turns the failing int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
