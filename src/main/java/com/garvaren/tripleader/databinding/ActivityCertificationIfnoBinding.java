/*
 * Binds the activity_certification_ifno layout: nineteen views in all under a RelativeLayout root.
 * They include the EditText fields AddressEdit, IDcardEdit and nameEdit, the Button tijiaoBtn, a
 * TitleBar, and several image views and layouts. inflate builds the tree from the layout resource,
 * and bind resolves all nineteen IDs in declaration order, aborting on the first that is absent.
 * Only a complete set reaches the private constructor. The public final fields and getRoot are the
 * holder's whole interface; it keeps no other state and never queries the tree again after bind.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;

public final class ActivityCertificationIfnoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names keep the spelling of the layout IDs with underscores dropped and each following
   * letter upper-cased. For example, SFZ_bm_layout becomes SFZBmLayout and Text_XY becomes TextXY,
   * while an initial capital as in AddressEdit is kept.
   */
  @NonNull
  public final EditText AddressEdit;

  @NonNull
  public final EditText IDcardEdit;

  @NonNull
  public final LinearLayout SFZBmLayout;

  @NonNull
  public final LinearLayout SFZZmLayout;

  @NonNull
  public final TextView TextXY;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final LinearLayout faceIdLayout;

  @NonNull
  public final ImageView faceImageZ;

  @NonNull
  public final ImageView idImageFm;

  @NonNull
  public final RelativeLayout idImageFmViwe;

  @NonNull
  public final ImageView idImageZm;

  @NonNull
  public final RelativeLayout idImageZmViwe;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final Button tijiaoBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout topZView;

  @NonNull
  public final LinearLayout xieyiview;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Parameters arrive in the order bind resolves them. Five ImageView, five LinearLayout, three
   * EditText and three RelativeLayout parameters share types, so swapping two arguments of one
   * type would still compile but wire fields to the wrong views.
   */
  private ActivityCertificationIfnoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText AddressEdit, @NonNull EditText IDcardEdit,
      @NonNull LinearLayout SFZBmLayout, @NonNull LinearLayout SFZZmLayout,
      @NonNull TextView TextXY, @NonNull ImageView bgImageView,
      @NonNull LinearLayout faceIdLayout, @NonNull ImageView faceImageZ,
      @NonNull ImageView idImageFm, @NonNull RelativeLayout idImageFmViwe,
      @NonNull ImageView idImageZm, @NonNull RelativeLayout idImageZmViwe,
      @NonNull EditText nameEdit, @NonNull ImageView selectImage, @NonNull Button tijiaoBtn,
      @NonNull TitleBar titleBar, @NonNull LinearLayout topZView, @NonNull LinearLayout xieyiview,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.AddressEdit = AddressEdit;
    this.IDcardEdit = IDcardEdit;
    this.SFZBmLayout = SFZBmLayout;
    this.SFZZmLayout = SFZZmLayout;
    this.TextXY = TextXY;
    this.bgImageView = bgImageView;
    this.faceIdLayout = faceIdLayout;
    this.faceImageZ = faceImageZ;
    this.idImageFm = idImageFm;
    this.idImageFmViwe = idImageFmViwe;
    this.idImageZm = idImageZm;
    this.idImageZmViwe = idImageZmViwe;
    this.nameEdit = nameEdit;
    this.selectImage = selectImage;
    this.tijiaoBtn = tijiaoBtn;
    this.titleBar = titleBar;
    this.topZView = topZView;
    this.xieyiview = xieyiview;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationIfnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without container layout parameters and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationIfnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here; attachToParent true with
    // a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_certification_ifno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationIfnoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each step stores the ID in id before looking it up. When the lookup returns null, the
      // break leaves exactly that ID for the error message built after the block.
      id = R.id.AddressEdit;
      EditText AddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (AddressEdit == null) {
        break missingId;
      }

      id = R.id.IDcardEdit;
      EditText IDcardEdit = ViewBindings.findChildViewById(rootView, id);
      if (IDcardEdit == null) {
        break missingId;
      }

      id = R.id.SFZ_bm_layout;
      LinearLayout SFZBmLayout = ViewBindings.findChildViewById(rootView, id);
      if (SFZBmLayout == null) {
        break missingId;
      }

      id = R.id.SFZ_zm_layout;
      LinearLayout SFZZmLayout = ViewBindings.findChildViewById(rootView, id);
      if (SFZZmLayout == null) {
        break missingId;
      }

      id = R.id.Text_XY;
      TextView TextXY = ViewBindings.findChildViewById(rootView, id);
      if (TextXY == null) {
        break missingId;
      }

      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.face_id_layout;
      LinearLayout faceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceIdLayout == null) {
        break missingId;
      }

      id = R.id.face_image_z;
      ImageView faceImageZ = ViewBindings.findChildViewById(rootView, id);
      if (faceImageZ == null) {
        break missingId;
      }

      id = R.id.id_image_fm;
      ImageView idImageFm = ViewBindings.findChildViewById(rootView, id);
      if (idImageFm == null) {
        break missingId;
      }

      id = R.id.id_image_fm_viwe;
      RelativeLayout idImageFmViwe = ViewBindings.findChildViewById(rootView, id);
      if (idImageFmViwe == null) {
        break missingId;
      }

      id = R.id.id_image_zm;
      ImageView idImageZm = ViewBindings.findChildViewById(rootView, id);
      if (idImageZm == null) {
        break missingId;
      }

      id = R.id.id_image_zm_viwe;
      RelativeLayout idImageZmViwe = ViewBindings.findChildViewById(rootView, id);
      if (idImageZmViwe == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tijiao_btn;
      // tijiaoBtn must be a Button or a subclass in the layout; because the generic return is
      // unchecked, a mismatched type shows up as ClassCastException on this assignment rather than
      // inside findChildViewById.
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

      id = R.id.xieyiview;
      LinearLayout xieyiview = ViewBindings.findChildViewById(rootView, id);
      if (xieyiview == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // All nineteen lookups passed. The RelativeLayout cast is the last check and fails with
      // ClassCastException if the layout's root is of another type.
      return new ActivityCertificationIfnoBinding((RelativeLayout) rootView, AddressEdit,
          IDcardEdit, SFZBmLayout, SFZZmLayout, TextXY, bgImageView, faceIdLayout, faceImageZ,
          idImageFm, idImageFmViwe, idImageZm, idImageZmViwe, nameEdit, selectImage, tijiaoBtn,
          titleBar, topZView, xieyiview, zTopViewWhite);
    }
    // With AddressEdit present but IDcardEdit missing, id equals R.id.IDcardEdit here and the
    // exception names that entry. Lookups after the first failure never run, so each call reports
    // at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
