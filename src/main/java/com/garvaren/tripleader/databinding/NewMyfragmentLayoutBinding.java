/*
 * Binds the views of the new_myfragment_layout resource to typed final fields. It follows the same
 * path as the home binding: inflate inflates the layout, optionally adds it to a parent, and hands
 * the root to bind. bind checks each of the 20 required children by id in a fixed order and builds
 * an instance only when all of them are present, so every public field is non-null. The root must
 * be a RelativeLayout, and the exception reports the first missing id.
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

/**
 * Holds references only. No listeners or text are set here, so callers fill in the views after
 * binding.
 */
public final class NewMyfragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cellTitleView1;

  @NonNull
  public final RelativeLayout cellTitleView2;

  @NonNull
  public final RelativeLayout cellTitleView3;

  @NonNull
  public final RelativeLayout cellTitleView4;

  @NonNull
  public final LinearLayout cellTopItemView;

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
  public final TextView phoneTitle;

  @NonNull
  public final TextView rightTitle0;

  @NonNull
  public final TextView rightTitle2;

  @NonNull
  public final TextView rightTitle3;

  /**
   * Typed ImageView, while rightTitle0, rightTitle2 and rightTitle3 are TextView, so text cannot
   * be set on this field without a cast.
   */
  @NonNull
  public final ImageView rightTitle4;

  /**
   * The ids touxiang_image, touxiangView and phoneTitle are also used by the home layout binding.
   * Each binding searches only under its own root, so the two do not interfere.
   */
  @NonNull
  public final RoundedImageView touxiangImage;

  @NonNull
  public final RelativeLayout touxiangView;

  @NonNull
  public final TextView twoBangdingPhoneTitleLeft;

  /**
   * Private, so instances come only from bind after all 20 lookups have succeeded. It stores the
   * references without checking them again.
   */
  private NewMyfragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellTitleView1, @NonNull RelativeLayout cellTitleView2,
      @NonNull RelativeLayout cellTitleView3, @NonNull RelativeLayout cellTitleView4,
      @NonNull LinearLayout cellTopItemView, @NonNull ImageView imageJt1,
      @NonNull ImageView imageJt2, @NonNull ImageView imageJt3, @NonNull ImageView imageJt4,
      @NonNull TextView leftTitle2, @NonNull TextView leftTitle3, @NonNull TextView leftTitle4,
      @NonNull TextView phoneTitle, @NonNull TextView rightTitle0, @NonNull TextView rightTitle2,
      @NonNull TextView rightTitle3, @NonNull ImageView rightTitle4,
      @NonNull RoundedImageView touxiangImage, @NonNull RelativeLayout touxiangView,
      @NonNull TextView twoBangdingPhoneTitleLeft) {
    this.rootView = rootView;
    this.cellTitleView1 = cellTitleView1;
    this.cellTitleView2 = cellTitleView2;
    this.cellTitleView3 = cellTitleView3;
    this.cellTitleView4 = cellTitleView4;
    this.cellTopItemView = cellTopItemView;
    this.imageJt1 = imageJt1;
    this.imageJt2 = imageJt2;
    this.imageJt3 = imageJt3;
    this.imageJt4 = imageJt4;
    this.leftTitle2 = leftTitle2;
    this.leftTitle3 = leftTitle3;
    this.leftTitle4 = leftTitle4;
    this.phoneTitle = phoneTitle;
    this.rightTitle0 = rightTitle0;
    this.rightTitle2 = rightTitle2;
    this.rightTitle3 = rightTitle3;
    this.rightTitle4 = rightTitle4;
    this.touxiangImage = touxiangImage;
    this.touxiangView = touxiangView;
    this.twoBangdingPhoneTitleLeft = twoBangdingPhoneTitleLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMyfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMyfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Attaching is left to the step
    // below, so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.new_myfragment_layout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is
    // invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMyfragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it at the failing id. If
    // cell_title_view1 through left_title2... more precisely, if cell_title_view1 through
    // image_jt4 are found but left_title2 is not, id ends as R.id.left_title2 and the remaining
    // ten lookups never run.
    missingId: {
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

      id = R.id.phoneTitle;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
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
      // The inferred type here is ImageView, so a TextView placed under right_title4 in the layout
      // would fail with ClassCastException rather than the missing-id error.
      ImageView rightTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle4 == null) {
        break missingId;
      }

      id = R.id.touxiang_image;
      RoundedImageView touxiangImage = ViewBindings.findChildViewById(rootView, id);
      if (touxiangImage == null) {
        break missingId;
      }

      id = R.id.touxiangView;
      RelativeLayout touxiangView = ViewBindings.findChildViewById(rootView, id);
      if (touxiangView == null) {
        break missingId;
      }

      id = R.id.two_bangding_phone_title_left;
      TextView twoBangdingPhoneTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (twoBangdingPhoneTitleLeft == null) {
        break missingId;
      }

      // Reached only after all 20 lookups succeed. The cast of rootView still rejects any root
      // that is not a RelativeLayout.
      return new NewMyfragmentLayoutBinding((RelativeLayout) rootView, cellTitleView1, cellTitleView2,
          cellTitleView3, cellTitleView4, cellTopItemView, imageJt1, imageJt2, imageJt3, imageJt4,
          leftTitle2, leftTitle3, leftTitle4, phoneTitle, rightTitle0, rightTitle2, rightTitle3,
          rightTitle4, touxiangImage, touxiangView, twoBangdingPhoneTitleLeft);
    }
    // Converts the failing id into its package:id/entry name for the message, for example
    // <package>:id/left_title2. An id unknown to the resources raises Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
