/*
 * Binds the car_cell_item_layout resource, a RelativeLayout root with twelve required children.
 * These are TextViews, ImageViews, a RoundedImageView, a LinearLayout and a nested RelativeLayout.
 * The inflate overloads produce the tree and call bind. bind checks the children one by one in the
 * constructor's parameter order and stops at the first one that is absent. The result only exposes
 * the views as public final fields and sets no content or listeners on them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CarCellItemLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, the class bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView CarNoTitle;

  /**
   * Typed as RoundedImageView from the makeramen roundedimageview library, so the layout must
   * declare that class under car_mx; a plain ImageView there fails the cast in bind.
   */
  @NonNull
  public final RoundedImageView carMx;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final ImageView editImageS;

  @NonNull
  public final LinearLayout fengexian;

  @NonNull
  public final ImageView hsRightJtS;

  @NonNull
  public final TextView lockMore;

  @NonNull
  public final ImageView shenheState;

  @NonNull
  public final TextView shenqingTime;

  @NonNull
  public final TextView shenqingrenTitle;

  /**
   * A RelativeLayout nested below the root, found and checked like every other child.
   */
  @NonNull
  public final RelativeLayout stateView;

  @NonNull
  public final TextView titleInfo;

  private CarCellItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView CarNoTitle, @NonNull RoundedImageView carMx,
      @NonNull ImageView clockImage, @NonNull ImageView editImageS,
      @NonNull LinearLayout fengexian, @NonNull ImageView hsRightJtS, @NonNull TextView lockMore,
      @NonNull ImageView shenheState, @NonNull TextView shenqingTime,
      @NonNull TextView shenqingrenTitle, @NonNull RelativeLayout stateView,
      @NonNull TextView titleInfo) {
    this.rootView = rootView;
    this.CarNoTitle = CarNoTitle;
    this.carMx = carMx;
    this.clockImage = clockImage;
    this.editImageS = editImageS;
    this.fengexian = fengexian;
    this.hsRightJtS = hsRightJtS;
    this.lockMore = lockMore;
    this.shenheState = shenheState;
    this.shenqingTime = shenqingTime;
    this.shenqingrenTitle = shenqingrenTitle;
    this.stateView = stateView;
    this.titleInfo = titleInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarCellItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; no parent exists to generate layout params, and nothing is added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarCellItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always gets this layout's root. addView
    // attaches it when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.car_cell_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarCellItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // The order of these twelve checks fixes which ID is reported when several are missing at
      // once: the first one in this sequence wins, and the later IDs are not searched.
      id = R.id.CarNo_title;
      TextView CarNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (CarNoTitle == null) {
        break missingId;
      }

      id = R.id.car_mx;
      // The generic lookup result is cast on assignment, so a view with this ID but of another
      // class throws ClassCastException here instead of breaking to the missing-ID path.
      RoundedImageView carMx = ViewBindings.findChildViewById(rootView, id);
      if (carMx == null) {
        break missingId;
      }

      id = R.id.clock_image;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.edit_image_s;
      ImageView editImageS = ViewBindings.findChildViewById(rootView, id);
      if (editImageS == null) {
        break missingId;
      }

      id = R.id.fengexian;
      LinearLayout fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.hs_right_jt_s;
      ImageView hsRightJtS = ViewBindings.findChildViewById(rootView, id);
      if (hsRightJtS == null) {
        break missingId;
      }

      id = R.id.lock_more;
      TextView lockMore = ViewBindings.findChildViewById(rootView, id);
      if (lockMore == null) {
        break missingId;
      }

      id = R.id.shenhe_state;
      ImageView shenheState = ViewBindings.findChildViewById(rootView, id);
      if (shenheState == null) {
        break missingId;
      }

      id = R.id.shenqingTime;
      TextView shenqingTime = ViewBindings.findChildViewById(rootView, id);
      if (shenqingTime == null) {
        break missingId;
      }

      id = R.id.shenqingren_title;
      TextView shenqingrenTitle = ViewBindings.findChildViewById(rootView, id);
      if (shenqingrenTitle == null) {
        break missingId;
      }

      id = R.id.state_view;
      RelativeLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title_info;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      // Every reference passed here is non-null; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new CarCellItemLayoutBinding((RelativeLayout) rootView, CarNoTitle, carMx, clockImage,
          editImageS, fengexian, hsRightJtS, lockMore, shenheState, shenqingTime, shenqingrenTitle,
          stateView, titleInfo);
    }
    // For example, with shenhe_state absent, the seven lookups before it succeed and id is left as
    // R.id.shenhe_state. Its full resource name then ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
