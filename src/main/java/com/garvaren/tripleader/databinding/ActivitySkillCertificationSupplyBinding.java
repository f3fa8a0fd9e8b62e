/*
 * Binds the eighteen required child views of R.layout.activity_skill_certification_supply, rooted
 * at a RelativeLayout, including two RecyclerViews, tableView1 and tableView2. inflate creates the
 * tree and delegates to bind. bind finds each id in turn and calls the private constructor only
 * when every view exists; otherwise it throws a NullPointerException naming the first id not
 * found. The binding keeps only references to views that belong to the inflated tree and adds no
 * state beyond those final fields.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;

public final class ActivitySkillCertificationSupplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final LinearLayout downZView;

  @NonNull
  public final ImageView photoJia;

  @NonNull
  public final TextView photoTitleMiaoshu1;

  @NonNull
  public final TextView photoTitleMiaoshu2;

  @NonNull
  public final ImageView progress1;

  @NonNull
  public final ImageView progress2;

  @NonNull
  public final ImageView progress3;

  /**
   * Nothing in this binding sets an adapter or layout manager on this RecyclerView; it is only
   * located by the id tableView_1.
   */
  @NonNull
  public final RecyclerView tableView1;

  @NonNull
  public final RecyclerView tableView2;

  @NonNull
  public final Button tijiaoBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout topZView;

  @NonNull
  public final ImageView videoJia;

  @NonNull
  public final TextView videoTitleMiaoshu1;

  @NonNull
  public final TextView videoTitleMiaoshu2;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Parameter order matches bind's final call position by position. With six ImageViews and four
   * TextViews among the parameters, a swap would still compile and put views in the wrong fields.
   */
  private ActivitySkillCertificationSupplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImageView, @NonNull LinearLayout centerView,
      @NonNull LinearLayout downZView, @NonNull ImageView photoJia,
      @NonNull TextView photoTitleMiaoshu1, @NonNull TextView photoTitleMiaoshu2,
      @NonNull ImageView progress1, @NonNull ImageView progress2, @NonNull ImageView progress3,
      @NonNull RecyclerView tableView1, @NonNull RecyclerView tableView2,
      @NonNull Button tijiaoBtn, @NonNull TitleBar titleBar, @NonNull LinearLayout topZView,
      @NonNull ImageView videoJia, @NonNull TextView videoTitleMiaoshu1,
      @NonNull TextView videoTitleMiaoshu2, @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.centerView = centerView;
    this.downZView = downZView;
    this.photoJia = photoJia;
    this.photoTitleMiaoshu1 = photoTitleMiaoshu1;
    this.photoTitleMiaoshu2 = photoTitleMiaoshu2;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.tableView1 = tableView1;
    this.tableView2 = tableView2;
    this.tijiaoBtn = tijiaoBtn;
    this.titleBar = titleBar;
    this.topZView = topZView;
    this.videoJia = videoJia;
    this.videoTitleMiaoshu1 = videoTitleMiaoshu1;
    this.videoTitleMiaoshu2 = videoTitleMiaoshu2;
    this.zTopViewWhite = zTopViewWhite;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor, which is the top of the inflated
   * tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillCertificationSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation and before bind runs.
   * The returned binding is for the root, not the parent.
   */
  @NonNull
  public static ActivitySkillCertificationSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_skill_certification_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillCertificationSupplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If photo_jia is absent while bg_image_view, center_view and down_z_view are present, the
    // fourth lookup breaks out with id equal to R.id.photo_jia, and the fourteen lookups after it
    // never run.
    missingId: {
      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.center_view;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.down_z_view;
      LinearLayout downZView = ViewBindings.findChildViewById(rootView, id);
      if (downZView == null) {
        break missingId;
      }

      id = R.id.photo_jia;
      ImageView photoJia = ViewBindings.findChildViewById(rootView, id);
      if (photoJia == null) {
        break missingId;
      }

      id = R.id.photo_title_miaoshu_1;
      TextView photoTitleMiaoshu1 = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleMiaoshu1 == null) {
        break missingId;
      }

      id = R.id.photo_title_miaoshu_2;
      TextView photoTitleMiaoshu2 = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleMiaoshu2 == null) {
        break missingId;
      }

      id = R.id.progress_1;
      ImageView progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      ImageView progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress_3;
      ImageView progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      // findChildViewById returns the result as the declared type. If a different view class sits
      // under tableView_1 or tableView_2, the assignment fails with ClassCastException rather than
      // reaching the null check.
      id = R.id.tableView_1;
      RecyclerView tableView1 = ViewBindings.findChildViewById(rootView, id);
      if (tableView1 == null) {
        break missingId;
      }

      id = R.id.tableView_2;
      RecyclerView tableView2 = ViewBindings.findChildViewById(rootView, id);
      if (tableView2 == null) {
        break missingId;
      }

      id = R.id.tijiao_btn;
      Button tijiaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tijiaoBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_z_view;
      LinearLayout topZView = ViewBindings.findChildViewById(rootView, id);
      if (topZView == null) {
        break missingId;
      }

      id = R.id.video_jia;
      ImageView videoJia = ViewBindings.findChildViewById(rootView, id);
      if (videoJia == null) {
        break missingId;
      }

      id = R.id.video_title_miaoshu_1;
      TextView videoTitleMiaoshu1 = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleMiaoshu1 == null) {
        break missingId;
      }

      id = R.id.video_title_miaoshu_2;
      TextView videoTitleMiaoshu2 = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleMiaoshu2 == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all eighteen arguments are non-null; the root
      // cast assumes the layout's top view is a RelativeLayout.
      return new ActivitySkillCertificationSupplyBinding((RelativeLayout) rootView, bgImageView,
          centerView, downZView, photoJia, photoTitleMiaoshu1, photoTitleMiaoshu2, progress1,
          progress2, progress3, tableView1, tableView2, tijiaoBtn, titleBar, topZView, videoJia,
          videoTitleMiaoshu1, videoTitleMiaoshu2, zTopViewWhite);
    }
    // Only reached through a break, so id names the first view not found; getResourceName throws
    // Resources.NotFoundException if the id has no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
