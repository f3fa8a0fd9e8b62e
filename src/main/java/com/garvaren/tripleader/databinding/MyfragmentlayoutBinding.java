/*
 * Binds the myfragmentlayout view tree, whose root is a RelativeLayout, to 24 typed view fields.
 * inflate builds the tree and passes its root to bind. bind looks up each child id in turn and
 * leaves the labeled block at the first one that is absent, so the exception names that id. Only
 * when all 24 are found does it call the private constructor, which assigns each final field once.
 * getRoot returns the same root view that was passed to bind.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class MyfragmentlayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout. Unlike the 24 view fields, it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and non-null by construction, because the constructor runs
   * only after bind has found each of them. Callers can therefore use them without null checks for
   * the life of the binding.
   */
  @NonNull
  public final TextView Nametitle;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final LinearLayout cellItemView;

  @NonNull
  public final TextView cellTitle1;

  @NonNull
  public final TextView cellTitle2;

  @NonNull
  public final TextView cellTitle3;

  /**
   * cellTitleView1 to cellTitleView3 are RelativeLayouts and cellTitle1 to cellTitle3 are
   * TextViews. bind looks each one up by its own id, so nothing in this class pairs a title with a
   * container.
   */
  @NonNull
  public final RelativeLayout cellTitleView1;

  @NonNull
  public final RelativeLayout cellTitleView2;

  @NonNull
  public final RelativeLayout cellTitleView3;

  /**
   * headImage is the only field typed as the makeramen RoundedImageView; the other image fields
   * are plain ImageView. Its view in the layout must be that class or a subclass of it.
   */
  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final ImageView mgFragmentSet;

  @NonNull
  public final ImageView myBillImage;

  @NonNull
  public final TextView myBillTisp;

  @NonNull
  public final RelativeLayout myBillView;

  @NonNull
  public final ImageView myCarImage;

  @NonNull
  public final LinearLayout myDownView;

  @NonNull
  public final LinearLayout myItemView;

  @NonNull
  public final ImageView mySkillImage;

  @NonNull
  public final TextView mySkillTisp;

  @NonNull
  public final RelativeLayout mySkillView;

  @NonNull
  public final RelativeLayout myTopview;

  /**
   * The id name tableView also appears in MyPVFragmentLayoutBinding, but here it is resolved only
   * against this layout's tree.
   */
  @NonNull
  public final RecyclerView tableView;

  @NonNull
  public final ImageView zhangdanImage;

  /**
   * The parameter order must match the single constructor call in bind. Many parameters share a
   * type (ImageView, TextView, RelativeLayout), so swapping two of them would still compile and
   * silently assign views to the wrong fields.
   */
  private MyfragmentlayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView Nametitle,
      @NonNull ImageView bgImageView, @NonNull LinearLayout cellItemView,
      @NonNull TextView cellTitle1, @NonNull TextView cellTitle2, @NonNull TextView cellTitle3,
      @NonNull RelativeLayout cellTitleView1, @NonNull RelativeLayout cellTitleView2,
      @NonNull RelativeLayout cellTitleView3, @NonNull RoundedImageView headImage,
      @NonNull ImageView homeImage, @NonNull ImageView mgFragmentSet,
      @NonNull ImageView myBillImage, @NonNull TextView myBillTisp,
      @NonNull RelativeLayout myBillView, @NonNull ImageView myCarImage,
      @NonNull LinearLayout myDownView, @NonNull LinearLayout myItemView,
      @NonNull ImageView mySkillImage, @NonNull TextView mySkillTisp,
      @NonNull RelativeLayout mySkillView, @NonNull RelativeLayout myTopview,
      @NonNull RecyclerView tableView, @NonNull ImageView zhangdanImage) {
    this.rootView = rootView;
    this.Nametitle = Nametitle;
    this.bgImageView = bgImageView;
    this.cellItemView = cellItemView;
    this.cellTitle1 = cellTitle1;
    this.cellTitle2 = cellTitle2;
    this.cellTitle3 = cellTitle3;
    this.cellTitleView1 = cellTitleView1;
    this.cellTitleView2 = cellTitleView2;
    this.cellTitleView3 = cellTitleView3;
    this.headImage = headImage;
    this.homeImage = homeImage;
    this.mgFragmentSet = mgFragmentSet;
    this.myBillImage = myBillImage;
    this.myBillTisp = myBillTisp;
    this.myBillView = myBillView;
    this.myCarImage = myCarImage;
    this.myDownView = myDownView;
    this.myItemView = myItemView;
    this.mySkillImage = mySkillImage;
    this.mySkillTisp = mySkillTisp;
    this.mySkillView = mySkillView;
    this.myTopview = myTopview;
    this.tableView = tableView;
    this.zhangdanImage = zhangdanImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyfragmentlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyfragmentlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns this layout's root, not parent. bind depends
    // on that, and the cast in bind would fail on a different root.
    View root = inflater.inflate(R.layout.myfragmentlayout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyfragmentlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the error path below, with id still naming
    // the view that was missing. The return inside the block is the only normal exit.
    missingId: {
      // The lookups run in this fixed order, and only the first missing id is reported. For
      // example, if both head_image and tableView are absent, the message names head_image.
      id = R.id.Nametitle;
      TextView Nametitle = ViewBindings.findChildViewById(rootView, id);
      if (Nametitle == null) {
        break missingId;
      }

      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.cell_item_view;
      LinearLayout cellItemView = ViewBindings.findChildViewById(rootView, id);
      if (cellItemView == null) {
        break missingId;
      }

      id = R.id.cell_title1;
      TextView cellTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle1 == null) {
        break missingId;
      }

      id = R.id.cell_title2;
      TextView cellTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle2 == null) {
        break missingId;
      }

      id = R.id.cell_title3;
      TextView cellTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle3 == null) {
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

      id = R.id.head_image;
      // The lookup is generic and casts to the variable's type. A plain ImageView under head_image
      // would throw ClassCastException here instead of taking the missing-id path.
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.home_image;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.mg_fragment_set;
      ImageView mgFragmentSet = ViewBindings.findChildViewById(rootView, id);
      if (mgFragmentSet == null) {
        break missingId;
      }

      id = R.id.my_bill_image;
      ImageView myBillImage = ViewBindings.findChildViewById(rootView, id);
      if (myBillImage == null) {
        break missingId;
      }

      id = R.id.my_bill_tisp;
      TextView myBillTisp = ViewBindings.findChildViewById(rootView, id);
      if (myBillTisp == null) {
        break missingId;
      }

      id = R.id.my_bill_view;
      RelativeLayout myBillView = ViewBindings.findChildViewById(rootView, id);
      if (myBillView == null) {
        break missingId;
      }

      id = R.id.my_car_image;
      ImageView myCarImage = ViewBindings.findChildViewById(rootView, id);
      if (myCarImage == null) {
        break missingId;
      }

      id = R.id.my_down_view;
      LinearLayout myDownView = ViewBindings.findChildViewById(rootView, id);
      if (myDownView == null) {
        break missingId;
      }

      id = R.id.my_item_view;
      LinearLayout myItemView = ViewBindings.findChildViewById(rootView, id);
      if (myItemView == null) {
        break missingId;
      }

      id = R.id.my_skill_image;
      ImageView mySkillImage = ViewBindings.findChildViewById(rootView, id);
      if (mySkillImage == null) {
        break missingId;
      }

      id = R.id.my_skill_tisp;
      TextView mySkillTisp = ViewBindings.findChildViewById(rootView, id);
      if (mySkillTisp == null) {
        break missingId;
      }

      id = R.id.my_skill_view;
      RelativeLayout mySkillView = ViewBindings.findChildViewById(rootView, id);
      if (mySkillView == null) {
        break missingId;
      }

      id = R.id.my_topview;
      RelativeLayout myTopview = ViewBindings.findChildViewById(rootView, id);
      if (myTopview == null) {
        break missingId;
      }

      id = R.id.tableView;
      // The view under tableView must be a RecyclerView or a subclass of it.
      RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.zhangdan_image;
      ImageView zhangdanImage = ViewBindings.findChildViewById(rootView, id);
      if (zhangdanImage == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout. The arguments
      // follow the constructor's parameter order one for one.
      return new MyfragmentlayoutBinding((RelativeLayout) rootView, Nametitle, bgImageView,
          cellItemView, cellTitle1, cellTitle2, cellTitle3, cellTitleView1, cellTitleView2,
          cellTitleView3, headImage, homeImage, mgFragmentSet, myBillImage, myBillTisp, myBillView,
          myCarImage, myDownView, myItemView, mySkillImage, mySkillTisp, mySkillView, myTopview,
          tableView, zhangdanImage);
    }
    // getResourceName yields the full package:id/name form, e.g.
    // com.garvaren.tripleader:id/my_bill_tisp, which the message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
