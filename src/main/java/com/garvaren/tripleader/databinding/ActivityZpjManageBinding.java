/*
 * Gives typed access to the views of the activity_zpj_manage layout under a RelativeLayout root:
 * three Buttons, a TabVpFlowLayout, a ViewPager2, a TitleBar and a RelativeLayout. inflate creates
 * the views, and bind resolves all seven ids. bind stops at the first id the tree lacks and throws
 * with its resource name. It only finds the views and sets up no link between the tab layout and
 * the pager.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

/**
 * getRoot returns the outer RelativeLayout, which is kept in a private field apart from the seven
 * public ones.
 */
public final class ActivityZpjManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final TabVpFlowLayout rectflow;

  @NonNull
  public final Button shenheBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Button updateLoadBtn;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  private ActivityZpjManageBinding(@NonNull RelativeLayout rootView, @NonNull Button deleteBtn,
      @NonNull TabVpFlowLayout rectflow, @NonNull Button shenheBtn, @NonNull TitleBar titleBar,
      @NonNull Button updateLoadBtn, @NonNull ViewPager2 viewpager,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.rectflow = rectflow;
    this.shenheBtn = shenheBtn;
    this.titleBar = titleBar;
    this.updateLoadBtn = updateLoadBtn;
    this.viewpager = viewpager;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZpjManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's own layout width and height attributes have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZpjManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root equal to the layout's top view for bind. Attaching happens
    // separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_zpj_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZpjManageBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order delete_btn, rectflow, shenhe_btn, titleBar, updateLoad_btn,
    // viewpager, z_top_view_white. id is updated before each lookup, so on a break it holds the
    // failing one. For example, a layout with every view except viewpager passes six lookups and
    // reports viewpager.
    missingId: {
      id = R.id.delete_btn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.rectflow;
      TabVpFlowLayout rectflow = ViewBindings.findChildViewById(rootView, id);
      if (rectflow == null) {
        break missingId;
      }

      id = R.id.shenhe_btn;
      Button shenheBtn = ViewBindings.findChildViewById(rootView, id);
      if (shenheBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.updateLoad_btn;
      Button updateLoadBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateLoadBtn == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new ActivityZpjManageBinding((RelativeLayout) rootView, deleteBtn, rectflow, shenheBtn,
          titleBar, updateLoadBtn, viewpager, zTopViewWhite);
    }
    // getResourceName turns the int id back into its name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
