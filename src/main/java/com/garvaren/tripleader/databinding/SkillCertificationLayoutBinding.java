/*
 * Binds skill_certification_layout, whose root is a RelativeLayout holding a required Button and
 * ImageView. bind looks up those two children by ID. It exposes the root twice: privately as
 * rootView and publicly as certificationView. Both names therefore refer to the same object.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

/**
 * Only built through inflate or bind, because the constructor is private.
 */
public final class SkillCertificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button SkillCertification;

  @NonNull
  public final ImageView centerImage;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout certificationView;

  private SkillCertificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button SkillCertification, @NonNull ImageView centerImage,
      @NonNull RelativeLayout certificationView) {
    this.rootView = rootView;
    this.SkillCertification = SkillCertification;
    this.centerImage = centerImage;
    this.certificationView = certificationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only if attachToParent is true, and binds it.
   */
  @NonNull
  public static SkillCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params.
    View root = inflater.inflate(R.layout.skill_certification_layout, parent, false);
    // A null parent here throws when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillCertificationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Only the Button and ImageView are looked up by ID; the root is taken as is.
    missingId: {
      id = R.id.Skill_certification;
      Button SkillCertification = ViewBindings.findChildViewById(rootView, id);
      if (SkillCertification == null) {
        break missingId;
      }

      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      // The root layout itself is the certification view.
      RelativeLayout certificationView = (RelativeLayout) rootView;

      // Both root arguments are the same cast view. A root that is not a RelativeLayout has
      // already thrown ClassCastException at the cast above.
      return new SkillCertificationLayoutBinding((RelativeLayout) rootView, SkillCertification,
          centerImage, certificationView);
    }
    // id holds either R.id.Skill_certification or R.id.center_image, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
