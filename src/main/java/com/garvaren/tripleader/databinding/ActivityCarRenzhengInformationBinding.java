/*
 * Binds the views of the activity_car_renzheng_information layout to typed fields, so callers can
 * reach them without doing their own id lookups. Both inflate overloads end in bind, which also
 * accepts a root the caller inflated elsewhere. bind resolves each of the 28 required children by
 * id in a fixed order. It either passes them all to the private constructor or stops at the first
 * missing one and throws with that id's resource name. After construction the binding holds only
 * final references into the view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;

/**
 * Instances exist only through bind, because the constructor is private; getRoot satisfies the
 * ViewBinding interface.
 */
public final class ActivityCarRenzhengInformationBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the account binding's LinearLayout, because bind casts this
   * layout's root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is the child that bind found under the matching id. Each is non-null,
   * since a failed lookup throws before the constructor runs.
   */
  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final RelativeLayout carBaodanView;

  @NonNull
  public final RelativeLayout carCemian;

  @NonNull
  public final RelativeLayout carZhengmian;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final LinearLayout centerZView;

  @NonNull
  public final ImageView centerimage3;

  @NonNull
  public final ImageView centerimage31;

  @NonNull
  public final ImageView centerimage4;

  @NonNull
  public final ImageView centerimage41;

  @NonNull
  public final ImageView centerimage5;

  @NonNull
  public final ImageView centerimage51;

  @NonNull
  public final LinearLayout downZView;

  @NonNull
  public final ImageView progress1;

  @NonNull
  public final ImageView progress2;

  @NonNull
  public final ImageView progress3;

  @NonNull
  public final RelativeLayout selectImageDefault3;

  @NonNull
  public final RelativeLayout selectImageDefault4;

  @NonNull
  public final RelativeLayout selectImageDefault5;

  @NonNull
  public final ImageView selectImageXsz3;

  @NonNull
  public final ImageView selectImageXsz4;

  @NonNull
  public final ImageView selectImageXsz5;

  /**
   * Declared as Button, so the element under tijiao_btn must be a Button or subclass, or bind
   * fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final Button tijiaoBtn;

  /**
   * Uses the TitleBar class from the com.hjq.bar library, so the element under titleBar must be of
   * that type.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleMiaoshu1;

  @NonNull
  public final TextView titleMiaoshu2;

  @NonNull
  public final LinearLayout topZView;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Receives references bind has already checked for null and only stores them.
   */
  private ActivityCarRenzhengInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImageView, @NonNull RelativeLayout carBaodanView,
      @NonNull RelativeLayout carCemian, @NonNull RelativeLayout carZhengmian,
      @NonNull LinearLayout centerView, @NonNull LinearLayout centerZView,
      @NonNull ImageView centerimage3, @NonNull ImageView centerimage31,
      @NonNull ImageView centerimage4, @NonNull ImageView centerimage41,
      @NonNull ImageView centerimage5, @NonNull ImageView centerimage51,
      @NonNull LinearLayout downZView, @NonNull ImageView progress1, @NonNull ImageView progress2,
      @NonNull ImageView progress3, @NonNull RelativeLayout selectImageDefault3,
      @NonNull RelativeLayout selectImageDefault4, @NonNull RelativeLayout selectImageDefault5,
      @NonNull ImageView selectImageXsz3, @NonNull ImageView selectImageXsz4,
      @NonNull ImageView selectImageXsz5, @NonNull Button tijiaoBtn, @NonNull TitleBar titleBar,
      @NonNull TextView titleMiaoshu1, @NonNull TextView titleMiaoshu2,
      @NonNull LinearLayout topZView, @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.carBaodanView = carBaodanView;
    this.carCemian = carCemian;
    this.carZhengmian = carZhengmian;
    this.centerView = centerView;
    this.centerZView = centerZView;
    this.centerimage3 = centerimage3;
    this.centerimage31 = centerimage31;
    this.centerimage4 = centerimage4;
    this.centerimage41 = centerimage41;
    this.centerimage5 = centerimage5;
    this.centerimage51 = centerimage51;
    this.downZView = downZView;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.selectImageDefault3 = selectImageDefault3;
    this.selectImageDefault4 = selectImageDefault4;
    this.selectImageDefault5 = selectImageDefault5;
    this.selectImageXsz3 = selectImageXsz3;
    this.selectImageXsz4 = selectImageXsz4;
    this.selectImageXsz5 = selectImageXsz5;
    this.tijiaoBtn = tijiaoBtn;
    this.titleBar = titleBar;
    this.titleMiaoshu1 = titleMiaoshu1;
    this.titleMiaoshu2 = titleMiaoshu2;
    this.topZView = topZView;
    this.zTopViewWhite = zTopViewWhite;
  }

  /**
   * Returns the root bind was given, the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so no parent supplies layout params for the
   * root.
   */
  @NonNull
  public static ActivityCarRenzhengInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarRenzhengInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params, while attachToRoot false
    // keeps the return value the layout's own root instead of parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_car_renzheng_information, parent, false);
    // Attaching by hand needs a non-null parent; a null parent with attachToParent true throws a
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCarRenzhengInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error below.
    int id;
    // Every failed lookup breaks out of this block, skipping the return at its end, so the
    // statements after the block handle only the failure case.
    missingId: {
      // Lookups run in this order and stop at the first null; with several views absent, only the
      // earliest one here is named in the error.
      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.car_baodanView;
      RelativeLayout carBaodanView = ViewBindings.findChildViewById(rootView, id);
      if (carBaodanView == null) {
        break missingId;
      }

      id = R.id.car_cemian;
      RelativeLayout carCemian = ViewBindings.findChildViewById(rootView, id);
      if (carCemian == null) {
        break missingId;
      }

      id = R.id.car_zhengmian;
      RelativeLayout carZhengmian = ViewBindings.findChildViewById(rootView, id);
      if (carZhengmian == null) {
        break missingId;
      }

      id = R.id.center_view;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.center_z_view;
      LinearLayout centerZView = ViewBindings.findChildViewById(rootView, id);
      if (centerZView == null) {
        break missingId;
      }

      id = R.id.centerimage3;
      ImageView centerimage3 = ViewBindings.findChildViewById(rootView, id);
      if (centerimage3 == null) {
        break missingId;
      }

      // Field names follow the ids with underscores dropped and the next letter capitalized:
      // centerimage3_1 becomes centerimage31, and car_baodanView becomes carBaodanView.
      id = R.id.centerimage3_1;
      ImageView centerimage31 = ViewBindings.findChildViewById(rootView, id);
      if (centerimage31 == null) {
        break missingId;
      }

      id = R.id.centerimage4;
      ImageView centerimage4 = ViewBindings.findChildViewById(rootView, id);
      if (centerimage4 == null) {
        break missingId;
      }

      id = R.id.centerimage4_1;
      ImageView centerimage41 = ViewBindings.findChildViewById(rootView, id);
      if (centerimage41 == null) {
        break missingId;
      }

      id = R.id.centerimage5;
      ImageView centerimage5 = ViewBindings.findChildViewById(rootView, id);
      if (centerimage5 == null) {
        break missingId;
      }

      id = R.id.centerimage5_1;
      ImageView centerimage51 = ViewBindings.findChildViewById(rootView, id);
      if (centerimage51 == null) {
        break missingId;
      }

      id = R.id.down_z_view;
      LinearLayout downZView = ViewBindings.findChildViewById(rootView, id);
      if (downZView == null) {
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

      id = R.id.selectImage_default3;
      RelativeLayout selectImageDefault3 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageDefault3 == null) {
        break missingId;
      }

      id = R.id.selectImage_default4;
      RelativeLayout selectImageDefault4 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageDefault4 == null) {
        break missingId;
      }

      id = R.id.selectImage_default5;
      RelativeLayout selectImageDefault5 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageDefault5 == null) {
        break missingId;
      }

      id = R.id.selectImage_xsz_3;
      ImageView selectImageXsz3 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageXsz3 == null) {
        break missingId;
      }

      id = R.id.selectImage_xsz_4;
      ImageView selectImageXsz4 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageXsz4 == null) {
        break missingId;
      }

      id = R.id.selectImage_xsz_5;
      ImageView selectImageXsz5 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageXsz5 == null) {
        break missingId;
      }

      id = R.id.tijiao_btn;
      // The generic lookup result is cast to Button here, so a wrong element type surfaces as a
      // ClassCastException rather than as the missing-view error.
      Button tijiaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tijiaoBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_miaoshu_1;
      TextView titleMiaoshu1 = ViewBindings.findChildViewById(rootView, id);
      if (titleMiaoshu1 == null) {
        break missingId;
      }

      id = R.id.title_miaoshu_2;
      TextView titleMiaoshu2 = ViewBindings.findChildViewById(rootView, id);
      if (titleMiaoshu2 == null) {
        break missingId;
      }

      id = R.id.top_z_view;
      LinearLayout topZView = ViewBindings.findChildViewById(rootView, id);
      if (topZView == null) {
        break missingId;
      }

      // Final lookup of the 28; passing it means the constructor below gets no null argument.
      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of another
      // class fails here with a ClassCastException.
      return new ActivityCarRenzhengInformationBinding((RelativeLayout) rootView, bgImageView,
          carBaodanView, carCemian, carZhengmian, centerView, centerZView, centerimage3, centerimage31,
          centerimage4, centerimage41, centerimage5, centerimage51, downZView, progress1, progress2,
          progress3, selectImageDefault3, selectImageDefault4, selectImageDefault5, selectImageXsz3,
          selectImageXsz4, selectImageXsz5, tijiaoBtn, titleBar, titleMiaoshu1, titleMiaoshu2,
          topZView, zTopViewWhite);
    }
    // Example: if bg_image_view is found but car_baodanView is not, id still holds the
    // car_baodanView id, and getResourceName returns a name of the form package:id/car_baodanView
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view ends here; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
