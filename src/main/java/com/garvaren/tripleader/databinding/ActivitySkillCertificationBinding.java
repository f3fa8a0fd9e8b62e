/*
 * Binds the twenty-five required child views of R.layout.activity_skill_certification, whose root
 * is a RelativeLayout, to public final fields. Construction goes inflate, then bind, then the
 * private constructor, and bind can also be called alone on an existing tree. bind checks the ids
 * one by one in a fixed order. It either passes every found view to the constructor or throws a
 * NullPointerException naming the first absent id. Several ids, such as bg_image_view,
 * center_view, progress_1 to progress_3 and top_z_view, are the same R.id constants that
 * ActivitySkillCertificationSupplyBinding looks up in its own layout.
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

public final class ActivitySkillCertificationBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot, typed as
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the ids with underscores removed and the next letter capitalised, so
   * Bottom_View becomes BottomView and LD_btn becomes LDBtn; ids that start in upper case keep
   * that case.
   */
  @NonNull
  public final LinearLayout BottomView;

  @NonNull
  public final Button LDBtn;

  @NonNull
  public final EditText PersonalProfileEdit;

  @NonNull
  public final Button SYBtn;

  @NonNull
  public final ImageView addJiazhao;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final LinearLayout downZView;

  @NonNull
  public final RelativeLayout jzFuye;

  @NonNull
  public final ImageView jzFyImage;

  @NonNull
  public final ImageView jzImage;

  @NonNull
  public final RelativeLayout jzZhengmian;

  @NonNull
  public final TextView leftTitle1;

  @NonNull
  public final ImageView progress1;

  @NonNull
  public final ImageView progress2;

  @NonNull
  public final ImageView progress3;

  @NonNull
  public final TextView righttTitle2;

  @NonNull
  public final Button tijiaoBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleMiaoshu1;

  @NonNull
  public final TextView titleMiaoshu2;

  @NonNull
  public final LinearLayout topZView;

  @NonNull
  public final ImageView xingxiangImage;

  @NonNull
  public final RelativeLayout xingxiangLayout;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Takes views in the order the fields are declared, and bind passes them by position. Reordering
   * parameters here must be matched in the call at the end of bind, or views of the same type,
   * such as the many ImageViews, would land in the wrong fields without any compile error.
   */
  private ActivitySkillCertificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout BottomView, @NonNull Button LDBtn,
      @NonNull EditText PersonalProfileEdit, @NonNull Button SYBtn, @NonNull ImageView addJiazhao,
      @NonNull ImageView bgImageView, @NonNull LinearLayout centerView,
      @NonNull LinearLayout downZView, @NonNull RelativeLayout jzFuye, @NonNull ImageView jzFyImage,
      @NonNull ImageView jzImage, @NonNull RelativeLayout jzZhengmian,
      @NonNull TextView leftTitle1, @NonNull ImageView progress1, @NonNull ImageView progress2,
      @NonNull ImageView progress3, @NonNull TextView righttTitle2, @NonNull Button tijiaoBtn,
      @NonNull TitleBar titleBar, @NonNull TextView titleMiaoshu1,
      @NonNull TextView titleMiaoshu2, @NonNull LinearLayout topZView,
      @NonNull ImageView xingxiangImage, @NonNull RelativeLayout xingxiangLayout,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.BottomView = BottomView;
    this.LDBtn = LDBtn;
    this.PersonalProfileEdit = PersonalProfileEdit;
    this.SYBtn = SYBtn;
    this.addJiazhao = addJiazhao;
    this.bgImageView = bgImageView;
    this.centerView = centerView;
    this.downZView = downZView;
    this.jzFuye = jzFuye;
    this.jzFyImage = jzFyImage;
    this.jzImage = jzImage;
    this.jzZhengmian = jzZhengmian;
    this.leftTitle1 = leftTitle1;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.righttTitle2 = righttTitle2;
    this.tijiaoBtn = tijiaoBtn;
    this.titleBar = titleBar;
    this.titleMiaoshu1 = titleMiaoshu1;
    this.titleMiaoshu2 = titleMiaoshu2;
    this.topZView = topZView;
    this.xingxiangImage = xingxiangImage;
    this.xingxiangLayout = xingxiangLayout;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params, since there is
   * no parent type to build them from.
   */
  @NonNull
  public static ActivitySkillCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent without adding it. The explicit addView below does the attaching, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_skill_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillCertificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Bottom_View, LD_btn, Personal_Profile_edit and SY_btn are checked before add_jiazhao and the
    // rest. With twenty-five lookups, a layout missing both SY_btn and xingxiang_image reports
    // only SY_btn, because the break happens at the first miss.
    missingId: {
      id = R.id.Bottom_View;
      LinearLayout BottomView = ViewBindings.findChildViewById(rootView, id);
      if (BottomView == null) {
        break missingId;
      }

      id = R.id.LD_btn;
      Button LDBtn = ViewBindings.findChildViewById(rootView, id);
      if (LDBtn == null) {
        break missingId;
      }

      id = R.id.Personal_Profile_edit;
      EditText PersonalProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (PersonalProfileEdit == null) {
        break missingId;
      }

      id = R.id.SY_btn;
      Button SYBtn = ViewBindings.findChildViewById(rootView, id);
      if (SYBtn == null) {
        break missingId;
      }

      id = R.id.add_jiazhao;
      ImageView addJiazhao = ViewBindings.findChildViewById(rootView, id);
      if (addJiazhao == null) {
        break missingId;
      }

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

      id = R.id.jz_fuye;
      RelativeLayout jzFuye = ViewBindings.findChildViewById(rootView, id);
      if (jzFuye == null) {
        break missingId;
      }

      id = R.id.jz_fy_image;
      ImageView jzFyImage = ViewBindings.findChildViewById(rootView, id);
      if (jzFyImage == null) {
        break missingId;
      }

      id = R.id.jz_image;
      ImageView jzImage = ViewBindings.findChildViewById(rootView, id);
      if (jzImage == null) {
        break missingId;
      }

      id = R.id.jz_zhengmian;
      RelativeLayout jzZhengmian = ViewBindings.findChildViewById(rootView, id);
      if (jzZhengmian == null) {
        break missingId;
      }

      id = R.id.left_title_1;
      TextView leftTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle1 == null) {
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

      id = R.id.rightt_title_2;
      TextView righttTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (righttTitle2 == null) {
        break missingId;
      }

      // tijiao_btn, titleBar and z_top_view_white use the same R.id constants that
      // ActivityPersonalProfileBinding and ActivitySkillCertificationSupplyBinding look up.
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

      id = R.id.xingxiang_image;
      ImageView xingxiangImage = ViewBindings.findChildViewById(rootView, id);
      if (xingxiangImage == null) {
        break missingId;
      }

      id = R.id.xingxiang_layout;
      RelativeLayout xingxiangLayout = ViewBindings.findChildViewById(rootView, id);
      if (xingxiangLayout == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Only reached after all twenty-five lookups return non-null. The cast throws
      // ClassCastException if bind was handed a root that is not a RelativeLayout, such as a tree
      // inflated from another layout.
      return new ActivitySkillCertificationBinding((RelativeLayout) rootView, BottomView, LDBtn,
          PersonalProfileEdit, SYBtn, addJiazhao, bgImageView, centerView, downZView, jzFuye,
          jzFyImage, jzImage, jzZhengmian, leftTitle1, progress1, progress2, progress3, righttTitle2,
          tijiaoBtn, titleBar, titleMiaoshu1, titleMiaoshu2, topZView, xingxiangImage,
          xingxiangLayout, zTopViewWhite);
    }
    // id still holds the constant from the lookup that failed, because each step assigns id before
    // searching; getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
