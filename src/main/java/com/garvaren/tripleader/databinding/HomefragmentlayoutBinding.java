/*
 * Binds the homefragmentlayout layout: it inflates the layout or takes a root that is already
 * inflated, finds each required child by id, and wraps them in one object whose public fields give
 * typed access to those views. Three children are roots of included layouts, so bind passes each
 * one to CertificationViewLayoutBinding, SkillCertificationLayoutBinding or TaskViewLayoutBinding
 * and stores that nested binding instead of the raw view. Both inflate overloads end in bind,
 * which either returns an instance with every field set or throws, so no field is ever left null.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomefragmentlayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is RelativeLayout because bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TitleText;

  @NonNull
  public final LinearLayout TitleView;

  @NonNull
  public final LinearLayout ZLayout;

  @NonNull
  public final ImageView bgImageView;

  /**
   * Holds the nested binding built from the child with id certificationView, not the raw View, so
   * its inner views are reached through that binding's own fields.
   */
  @NonNull
  public final CertificationViewLayoutBinding certificationView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SkillCertificationLayoutBinding skillCertificationView;

  @NonNull
  public final RecyclerView tableView;

  @NonNull
  public final TaskViewLayoutBinding taskView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HomefragmentlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TitleText, @NonNull LinearLayout TitleView, @NonNull LinearLayout ZLayout,
      @NonNull ImageView bgImageView, @NonNull CertificationViewLayoutBinding certificationView,
      @NonNull SmartRefreshLayout refresh,
      @NonNull SkillCertificationLayoutBinding skillCertificationView,
      @NonNull RecyclerView tableView, @NonNull TaskViewLayoutBinding taskView) {
    this.rootView = rootView;
    this.TitleText = TitleText;
    this.TitleView = TitleView;
    this.ZLayout = ZLayout;
    this.bgImageView = bgImageView;
    this.certificationView = certificationView;
    this.refresh = refresh;
    this.skillCertificationView = skillCertificationView;
    this.tableView = tableView;
    this.taskView = taskView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomefragmentlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root have no parent to build
    // LayoutParams from, so the caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomefragmentlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the parent can generate the
    // root's LayoutParams. Attaching happens on the next lines, so the view is added at most once.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.homefragmentlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomefragmentlayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block is the single exit for failures. id is assigned just before every lookup,
    // so after a break it still names the view that was not found. Checks run in the order
    // written: if Title_View and refresh are both absent, the error names Title_View.
    missingId: {
      id = R.id.Title_Text;
      TextView TitleText = ViewBindings.findChildViewById(rootView, id);
      if (TitleText == null) {
        break missingId;
      }

      id = R.id.Title_View;
      LinearLayout TitleView = ViewBindings.findChildViewById(rootView, id);
      if (TitleView == null) {
        break missingId;
      }

      id = R.id.Z_layout;
      LinearLayout ZLayout = ViewBindings.findChildViewById(rootView, id);
      if (ZLayout == null) {
        break missingId;
      }

      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.certificationView;
      View certificationView = ViewBindings.findChildViewById(rootView, id);
      if (certificationView == null) {
        break missingId;
      }
      // This nested bind runs before refresh and the later ids are looked up. A view absent inside
      // the included layout is therefore reported by that class's own exception, ahead of any
      // absent outer view further down.
      CertificationViewLayoutBinding binding_certificationView = CertificationViewLayoutBinding.bind(certificationView);

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.skill_certificationView;
      View skillCertificationView = ViewBindings.findChildViewById(rootView, id);
      if (skillCertificationView == null) {
        break missingId;
      }
      SkillCertificationLayoutBinding binding_skillCertificationView = SkillCertificationLayoutBinding.bind(skillCertificationView);

      id = R.id.tableView;
      RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.task_View;
      View taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }
      TaskViewLayoutBinding binding_taskView = TaskViewLayoutBinding.bind(taskView);

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new HomefragmentlayoutBinding((RelativeLayout) rootView, TitleText, TitleView,
          ZLayout, bgImageView, binding_certificationView, refresh, binding_skillCertificationView,
          tableView, binding_taskView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message can be
    // read. The method throws rather than return null, which keeps the @NonNull contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
