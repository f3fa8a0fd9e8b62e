/*
 * Binds the about-us screen layout to typed references for 24 of its child views plus its root.
 * Work flows from either inflate overload to bind, which looks up each view by id and then passes
 * all of them to the private constructor. Every field is final and set once, so an instance is a
 * fixed snapshot of one inflated view tree. Callers must obtain an instance through inflate or
 * bind before they touch any field. A missing view stops binding with an exception, so no partly
 * filled binding is ever returned.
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
import com.hjq.bar.TitleBar;

/**
 * Instances can be created only by bind, because the constructor is private, so every public field
 * holds a view that bind has already checked is non-null.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final RelativeLayout cellTitleView1;

  @NonNull
  public final RelativeLayout cellTitleView2;

  @NonNull
  public final RelativeLayout cellTitleView3;

  @NonNull
  public final RelativeLayout cellTitleView4;

  /**
   * This is the only LinearLayout among the bound views, so LinearLayout-specific calls such as
   * setOrientation are available on it alone.
   */
  @NonNull
  public final LinearLayout cellTopItemView;

  @NonNull
  public final TextView downTitle;

  @NonNull
  public final RelativeLayout iconView;

  @NonNull
  public final ImageView imageJt1;

  @NonNull
  public final ImageView imageJt2;

  @NonNull
  public final ImageView imageJt3;

  @NonNull
  public final ImageView imageJt4;

  @NonNull
  public final TextView leftTitle2;

  @NonNull
  public final TextView leftTitle3;

  @NonNull
  public final TextView leftTitle4;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView rightTitle0;

  @NonNull
  public final TextView rightTitle2;

  @NonNull
  public final TextView rightTitle3;

  /**
   * Unlike rightTitle0, rightTitle2 and rightTitle3, this reference is an ImageView, so TextView
   * setters cannot be called on it.
   */
  @NonNull
  public final ImageView rightTitle4;

  /**
   * The TitleBar type comes from the com.hjq.bar library rather than the Android platform, so this
   * lookup succeeds only if the layout uses that same class.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView twoBangdingPhoneTitleLeft;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Only bind calls this, and it passes the views in the order the parameters are declared; adding
   * a field means updating the parameter list, the assignments and the call in bind together.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
      @NonNull RelativeLayout cellTitleView1, @NonNull RelativeLayout cellTitleView2,
      @NonNull RelativeLayout cellTitleView3, @NonNull RelativeLayout cellTitleView4,
      @NonNull LinearLayout cellTopItemView, @NonNull TextView downTitle,
      @NonNull RelativeLayout iconView, @NonNull ImageView imageJt1, @NonNull ImageView imageJt2,
      @NonNull ImageView imageJt3, @NonNull ImageView imageJt4, @NonNull TextView leftTitle2,
      @NonNull TextView leftTitle3, @NonNull TextView leftTitle4, @NonNull ImageView logoImageView,
      @NonNull TextView rightTitle0, @NonNull TextView rightTitle2, @NonNull TextView rightTitle3,
      @NonNull ImageView rightTitle4, @NonNull TitleBar titleBar,
      @NonNull TextView twoBangdingPhoneTitleLeft, @NonNull TextView versionTitle,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.appname = appname;
    this.cellTitleView1 = cellTitleView1;
    this.cellTitleView2 = cellTitleView2;
    this.cellTitleView3 = cellTitleView3;
    this.cellTitleView4 = cellTitleView4;
    this.cellTopItemView = cellTopItemView;
    this.downTitle = downTitle;
    this.iconView = iconView;
    this.imageJt1 = imageJt1;
    this.imageJt2 = imageJt2;
    this.imageJt3 = imageJt3;
    this.imageJt4 = imageJt4;
    this.leftTitle2 = leftTitle2;
    this.leftTitle3 = leftTitle3;
    this.leftTitle4 = leftTitle4;
    this.logoImageView = logoImageView;
    this.rightTitle0 = rightTitle0;
    this.rightTitle2 = rightTitle2;
    this.rightTitle3 = rightTitle3;
    this.rightTitle4 = rightTitle4;
    this.titleBar = titleBar;
    this.twoBangdingPhoneTitleLeft = twoBangdingPhoneTitleLeft;
    this.versionTitle = versionTitle;
    this.zTopViewWhite = zTopViewWhite;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, whether or not it has been attached to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated without parent layout parameters and
   * is left detached.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent. The view is then added by hand below, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one that is absent. If, for example,
   * both appname and titleBar are missing, only appname is reported.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // A break jumps out of this labeled block to the exception code below. Control reaches the
    // return statement only when all 24 lookups have found their view.
    missingId: {
      id = R.id.appname;
      // The result type is taken from the local variable, so a view that has this id but is of a
      // different class raises a ClassCastException here instead of the missing-view message.
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.cell_title_view1;
      RelativeLayout cellTitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitleView1 == null) {
        break missingId;
      }

      id = R.id.cell_title_view2;
      RelativeLayout cellTitleView2 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitleView2 == null) {
        break missingId;
      }

      id = R.id.cell_title_view3;
      RelativeLayout cellTitleView3 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitleView3 == null) {
        break missingId;
      }

      id = R.id.cell_title_view4;
      RelativeLayout cellTitleView4 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitleView4 == null) {
        break missingId;
      }

      id = R.id.cell_top_item_view;
      LinearLayout cellTopItemView = ViewBindings.findChildViewById(rootView, id);
      if (cellTopItemView == null) {
        break missingId;
      }

      id = R.id.down_Title;
      TextView downTitle = ViewBindings.findChildViewById(rootView, id);
      if (downTitle == null) {
        break missingId;
      }

      id = R.id.icon_view;
      RelativeLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.image_jt1;
      ImageView imageJt1 = ViewBindings.findChildViewById(rootView, id);
      if (imageJt1 == null) {
        break missingId;
      }

      id = R.id.image_jt2;
      ImageView imageJt2 = ViewBindings.findChildViewById(rootView, id);
      if (imageJt2 == null) {
        break missingId;
      }

      id = R.id.image_jt3;
      ImageView imageJt3 = ViewBindings.findChildViewById(rootView, id);
      if (imageJt3 == null) {
        break missingId;
      }

      id = R.id.image_jt4;
      ImageView imageJt4 = ViewBindings.findChildViewById(rootView, id);
      if (imageJt4 == null) {
        break missingId;
      }

      id = R.id.left_title2;
      TextView leftTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle2 == null) {
        break missingId;
      }

      id = R.id.left_title3;
      TextView leftTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle3 == null) {
        break missingId;
      }

      id = R.id.left_title4;
      TextView leftTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle4 == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.right_title0;
      TextView rightTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle0 == null) {
        break missingId;
      }

      id = R.id.right_title2;
      TextView rightTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle2 == null) {
        break missingId;
      }

      id = R.id.right_title3;
      TextView rightTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle3 == null) {
        break missingId;
      }

      id = R.id.right_title4;
      ImageView rightTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle4 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.two_bangding_phone_title_left;
      TextView twoBangdingPhoneTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (twoBangdingPhoneTitleLeft == null) {
        break missingId;
      }

      id = R.id.version_title;
      TextView versionTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionTitle == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // The root itself is never looked up by id. It is cast directly, so a layout whose root is
      // not a RelativeLayout fails here with a ClassCastException even though every child was
      // found.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, appname, cellTitleView1,
          cellTitleView2, cellTitleView3, cellTitleView4, cellTopItemView, downTitle, iconView,
          imageJt1, imageJt2, imageJt3, imageJt4, leftTitle2, leftTitle3, leftTitle4, logoImageView,
          rightTitle0, rightTitle2, rightTitle3, rightTitle4, titleBar, twoBangdingPhoneTitleLeft,
          versionTitle, zTopViewWhite);
    }
    // id still holds the last id tried, so the message names the first required view that was not
    // found, for example "Missing required view with ID: com.garvaren.tripleader:id/appname" when the
    // appname view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
