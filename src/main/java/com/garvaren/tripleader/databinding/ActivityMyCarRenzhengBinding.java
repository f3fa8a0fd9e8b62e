/*
 * Turns the activity_my_car_renzheng layout into typed final fields for 33 required views under a
 * RelativeLayout root. Both inflate overloads funnel into bind. bind resolves each id in a fixed
 * sequence and builds the binding only when all 33 lookups return a view. If any lookup fails,
 * bind aborts with a NullPointerException naming the first missing id, so callers either get a
 * complete set of non-null views or an exception. Fields are final and set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from.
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

public final class ActivityMyCarRenzhengBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  /**
   * The only editable field in this binding; the rest are text, image, button, title-bar and
   * layout containers.
   */
  @NonNull
  public final EditText carNumberEdit;

  /**
   * carPingpai and carPingpaiView come from two separate ids, car_pingpai and car_pingpai_view,
   * and are looked up independently; the same holds for carXinghao and carXinghaoView.
   */
  @NonNull
  public final TextView carPingpai;

  @NonNull
  public final RelativeLayout carPingpaiView;

  @NonNull
  public final TextView carXinghao;

  @NonNull
  public final RelativeLayout carXinghaoView;

  @NonNull
  public final TextView carpinpaiLeft;

  @NonNull
  public final TextView carxinghaoLeft;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final LinearLayout centerZView;

  /**
   * centerimage1 through centerimage4 each come from their own id; the numeric suffix is part of
   * the id name, not an index into anything.
   */
  @NonNull
  public final ImageView centerimage1;

  @NonNull
  public final ImageView centerimage2;

  @NonNull
  public final ImageView centerimage3;

  @NonNull
  public final ImageView centerimage4;

  @NonNull
  public final LinearLayout downZView;

  @NonNull
  public final LinearLayout fengexian1;

  @NonNull
  public final LinearLayout fengexian2;

  /**
   * jt1 and jt2 come from ids jt_1 and jt_2, with the underscore dropped when the field name is
   * formed, as with progress_1 to progress_3 and selectImage_xsz_1 and selectImage_xsz_2.
   */
  @NonNull
  public final ImageView jt1;

  @NonNull
  public final ImageView jt2;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ImageView progress1;

  @NonNull
  public final ImageView progress2;

  @NonNull
  public final ImageView progress3;

  @NonNull
  public final RelativeLayout selectImageDefault1;

  @NonNull
  public final RelativeLayout selectImageDefault2;

  @NonNull
  public final ImageView selectImageXsz1;

  @NonNull
  public final ImageView selectImageXsz2;

  /**
   * Resolved from R.id.titleBar, the same id the other two bindings use; lookups are scoped to the
   * root given to bind, so each layout's title bar is found independently.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleMiaoshu1;

  @NonNull
  public final LinearLayout topZView;

  @NonNull
  public final RelativeLayout xingshizhengFuye;

  @NonNull
  public final RelativeLayout xingshizhengZhengmian;

  /**
   * Also resolved from the z_top_view_white id used in the other two bindings, but here it sits
   * under a RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Private and reached only from bind, after every one of the 33 views has been checked for null;
   * argument order matches the lookup order in bind.
   */
  private ActivityMyCarRenzhengBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImageView, @NonNull EditText carNumberEdit, @NonNull TextView carPingpai,
      @NonNull RelativeLayout carPingpaiView, @NonNull TextView carXinghao,
      @NonNull RelativeLayout carXinghaoView, @NonNull TextView carpinpaiLeft,
      @NonNull TextView carxinghaoLeft, @NonNull LinearLayout centerView,
      @NonNull LinearLayout centerZView, @NonNull ImageView centerimage1,
      @NonNull ImageView centerimage2, @NonNull ImageView centerimage3,
      @NonNull ImageView centerimage4, @NonNull LinearLayout downZView,
      @NonNull LinearLayout fengexian1, @NonNull LinearLayout fengexian2, @NonNull ImageView jt1,
      @NonNull ImageView jt2, @NonNull Button nextBtn, @NonNull ImageView progress1,
      @NonNull ImageView progress2, @NonNull ImageView progress3,
      @NonNull RelativeLayout selectImageDefault1, @NonNull RelativeLayout selectImageDefault2,
      @NonNull ImageView selectImageXsz1, @NonNull ImageView selectImageXsz2,
      @NonNull TitleBar titleBar, @NonNull TextView titleMiaoshu1,
      @NonNull LinearLayout topZView, @NonNull RelativeLayout xingshizhengFuye,
      @NonNull RelativeLayout xingshizhengZhengmian,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.carNumberEdit = carNumberEdit;
    this.carPingpai = carPingpai;
    this.carPingpaiView = carPingpaiView;
    this.carXinghao = carXinghao;
    this.carXinghaoView = carXinghaoView;
    this.carpinpaiLeft = carpinpaiLeft;
    this.carxinghaoLeft = carxinghaoLeft;
    this.centerView = centerView;
    this.centerZView = centerZView;
    this.centerimage1 = centerimage1;
    this.centerimage2 = centerimage2;
    this.centerimage3 = centerimage3;
    this.centerimage4 = centerimage4;
    this.downZView = downZView;
    this.fengexian1 = fengexian1;
    this.fengexian2 = fengexian2;
    this.jt1 = jt1;
    this.jt2 = jt2;
    this.nextBtn = nextBtn;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.selectImageDefault1 = selectImageDefault1;
    this.selectImageDefault2 = selectImageDefault2;
    this.selectImageXsz1 = selectImageXsz1;
    this.selectImageXsz2 = selectImageXsz2;
    this.titleBar = titleBar;
    this.titleMiaoshu1 = titleMiaoshu1;
    this.topZView = topZView;
    this.xingshizhengFuye = xingshizhengFuye;
    this.xingshizhengZhengmian = xingshizhengZhengmian;
    this.zTopViewWhite = zTopViewWhite;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the typed root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachToParent false is forced, so the
    // addView below is the single place attachment happens. attachToParent true with a null parent
    // fails at that addView.
    View root = inflater.inflate(R.layout.activity_my_car_renzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarRenzhengBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks out to the exception,
    // skipping construction. id is assigned before each lookup, so after a break it names the view
    // that failed.
    missingId: {
      id = R.id.bg_image_view;
      // findChildViewById searches below rootView rather than matching rootView itself, so each
      // required id must sit on a descendant.
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.car_number_edit;
      EditText carNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (carNumberEdit == null) {
        break missingId;
      }

      id = R.id.car_pingpai;
      TextView carPingpai = ViewBindings.findChildViewById(rootView, id);
      if (carPingpai == null) {
        break missingId;
      }

      id = R.id.car_pingpai_view;
      RelativeLayout carPingpaiView = ViewBindings.findChildViewById(rootView, id);
      if (carPingpaiView == null) {
        break missingId;
      }

      id = R.id.car_xinghao;
      TextView carXinghao = ViewBindings.findChildViewById(rootView, id);
      if (carXinghao == null) {
        break missingId;
      }

      id = R.id.car_xinghao_view;
      RelativeLayout carXinghaoView = ViewBindings.findChildViewById(rootView, id);
      if (carXinghaoView == null) {
        break missingId;
      }

      id = R.id.carpinpai_left;
      TextView carpinpaiLeft = ViewBindings.findChildViewById(rootView, id);
      if (carpinpaiLeft == null) {
        break missingId;
      }

      id = R.id.carxinghao_left;
      TextView carxinghaoLeft = ViewBindings.findChildViewById(rootView, id);
      if (carxinghaoLeft == null) {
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

      id = R.id.centerimage1;
      ImageView centerimage1 = ViewBindings.findChildViewById(rootView, id);
      if (centerimage1 == null) {
        break missingId;
      }

      id = R.id.centerimage2;
      ImageView centerimage2 = ViewBindings.findChildViewById(rootView, id);
      if (centerimage2 == null) {
        break missingId;
      }

      id = R.id.centerimage3;
      ImageView centerimage3 = ViewBindings.findChildViewById(rootView, id);
      if (centerimage3 == null) {
        break missingId;
      }

      id = R.id.centerimage4;
      ImageView centerimage4 = ViewBindings.findChildViewById(rootView, id);
      if (centerimage4 == null) {
        break missingId;
      }

      id = R.id.down_z_view;
      LinearLayout downZView = ViewBindings.findChildViewById(rootView, id);
      if (downZView == null) {
        break missingId;
      }

      id = R.id.fengexian1;
      LinearLayout fengexian1 = ViewBindings.findChildViewById(rootView, id);
      if (fengexian1 == null) {
        break missingId;
      }

      id = R.id.fengexian2;
      LinearLayout fengexian2 = ViewBindings.findChildViewById(rootView, id);
      if (fengexian2 == null) {
        break missingId;
      }

      id = R.id.jt_1;
      ImageView jt1 = ViewBindings.findChildViewById(rootView, id);
      if (jt1 == null) {
        break missingId;
      }

      id = R.id.jt_2;
      ImageView jt2 = ViewBindings.findChildViewById(rootView, id);
      if (jt2 == null) {
        break missingId;
      }

      // Example: if every earlier id resolves but next_btn is absent, the break here leaves id
      // equal to R.id.next_btn. The message then reads Missing required view with ID: followed by
      // that id's resource name, and later ids are never checked.
      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      id = R.id.selectImage_default1;
      RelativeLayout selectImageDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageDefault1 == null) {
        break missingId;
      }

      id = R.id.selectImage_default2;
      RelativeLayout selectImageDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageDefault2 == null) {
        break missingId;
      }

      id = R.id.selectImage_xsz_1;
      ImageView selectImageXsz1 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageXsz1 == null) {
        break missingId;
      }

      id = R.id.selectImage_xsz_2;
      ImageView selectImageXsz2 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageXsz2 == null) {
        break missingId;
      }

      // The eight steps after this one follow the same pattern; a failure in any of them still
      // reports only the first missing id.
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

      id = R.id.top_z_view;
      LinearLayout topZView = ViewBindings.findChildViewById(rootView, id);
      if (topZView == null) {
        break missingId;
      }

      id = R.id.xingshizheng_fuye;
      RelativeLayout xingshizhengFuye = ViewBindings.findChildViewById(rootView, id);
      if (xingshizhengFuye == null) {
        break missingId;
      }

      id = R.id.xingshizheng_zhengmian;
      RelativeLayout xingshizhengZhengmian = ViewBindings.findChildViewById(rootView, id);
      if (xingshizhengZhengmian == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityMyCarRenzhengBinding((RelativeLayout) rootView, bgImageView, carNumberEdit,
          carPingpai, carPingpaiView, carXinghao, carXinghaoView, carpinpaiLeft, carxinghaoLeft,
          centerView, centerZView, centerimage1, centerimage2, centerimage3, centerimage4,
          downZView, fengexian1, fengexian2, jt1, jt2, nextBtn, progress1, progress2, progress3,
          selectImageDefault1, selectImageDefault2, selectImageXsz1, selectImageXsz2, titleBar,
          titleMiaoshu1, topZView, xingshizhengFuye, xingshizhengZhengmian, zTopViewWhite);
    }
    // Runs only after a break; getResourceName converts the stored numeric id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
