/*
 * Binds the views of the new_homefrgment_layout resource to typed final fields, so callers reach
 * them without repeated lookups. A caller uses either inflate overload, which inflates the layout
 * and passes the root to bind, or calls bind directly on a root inflated elsewhere. bind looks up
 * each required child by id in a fixed order and calls the private constructor only after every
 * lookup succeeds, so every public field is non-null on any returned instance. The root must be a
 * RelativeLayout. A missing child aborts with an exception naming its id instead of producing a
 * partial binding.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Instances only hold references. All fields are final and set once by the constructor, so each
 * inflated view tree needs its own binding.
 */
public final class NewHomefrgmentLayoutBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. It is typed RelativeLayout because
   * bind casts the root to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout EditView;

  @NonNull
  public final RelativeLayout SaomaView;

  @NonNull
  public final RelativeLayout ZYSaomaView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final RelativeLayout centerImageView;

  @NonNull
  public final LinearLayout daichuliOrderView;

  @NonNull
  public final LinearLayout daichuliShiwuView;

  @NonNull
  public final TextView dclTitle1;

  @NonNull
  public final TextView dclTitle2;

  @NonNull
  public final RelativeLayout gongyingshangView;

  /**
   * The binding hands these two lists over exactly as inflated, and nothing here sets an adapter
   * or layout manager on them.
   */
  @NonNull
  public final RecyclerView itemTableView1;

  @NonNull
  public final RecyclerView itemTableView2;

  @NonNull
  public final ImageView leftEditTbImage;

  @NonNull
  public final TextView mendianName;

  @NonNull
  public final ImageView messageHomeImage;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final ImageView saomaBig2;

  @NonNull
  public final ImageView saomaBigImage;

  @NonNull
  public final ImageView saomaImage;

  @NonNull
  public final LinearLayout saomaTisp;

  @NonNull
  public final TextView saomaTitle;

  @NonNull
  public final TextView saomaTitleOne;

  @NonNull
  public final RoundedImageView touxiangImage;

  @NonNull
  public final RelativeLayout touxiangView;

  @NonNull
  public final ImageView yanzhengImage;

  @NonNull
  public final EditText yzmEdit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores the references.
   */
  private NewHomefrgmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout EditView, @NonNull RelativeLayout SaomaView,
      @NonNull RelativeLayout ZYSaomaView, @NonNull ImageView bgImageView,
      @NonNull RelativeLayout centerImageView, @NonNull LinearLayout daichuliOrderView,
      @NonNull LinearLayout daichuliShiwuView, @NonNull TextView dclTitle1,
      @NonNull TextView dclTitle2, @NonNull RelativeLayout gongyingshangView,
      @NonNull RecyclerView itemTableView1, @NonNull RecyclerView itemTableView2,
      @NonNull ImageView leftEditTbImage, @NonNull TextView mendianName,
      @NonNull ImageView messageHomeImage, @NonNull TextView phoneTitle,
      @NonNull ImageView saomaBig2, @NonNull ImageView saomaBigImage, @NonNull ImageView saomaImage,
      @NonNull LinearLayout saomaTisp, @NonNull TextView saomaTitle, @NonNull TextView saomaTitleOne, @NonNull RoundedImageView touxiangImage,
      @NonNull RelativeLayout touxiangView, @NonNull ImageView yanzhengImage,
      @NonNull EditText yzmEdit) {
    this.rootView = rootView;
    this.EditView = EditView;
    this.SaomaView = SaomaView;
    this.ZYSaomaView = ZYSaomaView;
    this.bgImageView = bgImageView;
    this.centerImageView = centerImageView;
    this.daichuliOrderView = daichuliOrderView;
    this.daichuliShiwuView = daichuliShiwuView;
    this.dclTitle1 = dclTitle1;
    this.dclTitle2 = dclTitle2;
    this.gongyingshangView = gongyingshangView;
    this.itemTableView1 = itemTableView1;
    this.itemTableView2 = itemTableView2;
    this.leftEditTbImage = leftEditTbImage;
    this.mendianName = mendianName;
    this.messageHomeImage = messageHomeImage;
    this.phoneTitle = phoneTitle;
    this.saomaBig2 = saomaBig2;
    this.saomaBigImage = saomaBigImage;
    this.saomaImage = saomaImage;
    this.saomaTisp = saomaTisp;
    this.saomaTitle = saomaTitle;
    this.saomaTitleOne = saomaTitleOne;
    this.touxiangImage = touxiangImage;
    this.touxiangView = touxiangView;
    this.yanzhengImage = yanzhengImage;
    this.yzmEdit = yzmEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomefrgmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so layout_ attributes on the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomefrgmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build the root's layout params. Attaching is done
    // separately below, so the inflated root itself, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.new_homefrgment_layout, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static NewHomefrgmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup and declared outside the labeled block, so after a break
    // it still holds the id that failed. For example, if Edit_View and Saoma_view are found but
    // ZY_saomaView is not, id is left as R.id.ZY_saomaView and the remaining lookups are skipped.
    missingId: {
      id = R.id.Edit_View;
      // findChildViewById returns a generic View type that is cast to this local's declared class
      // on assignment. A view of another class under this id fails here with ClassCastException
      // rather than with the missing-id error.
      RelativeLayout EditView = ViewBindings.findChildViewById(rootView, id);
      if (EditView == null) {
        break missingId;
      }

      id = R.id.Saoma_view;
      RelativeLayout SaomaView = ViewBindings.findChildViewById(rootView, id);
      if (SaomaView == null) {
        break missingId;
      }

      id = R.id.ZY_saomaView;
      RelativeLayout ZYSaomaView = ViewBindings.findChildViewById(rootView, id);
      if (ZYSaomaView == null) {
        break missingId;
      }

      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.center_image_view;
      RelativeLayout centerImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerImageView == null) {
        break missingId;
      }

      id = R.id.daichuli_orderView;
      LinearLayout daichuliOrderView = ViewBindings.findChildViewById(rootView, id);
      if (daichuliOrderView == null) {
        break missingId;
      }

      id = R.id.daichuli_shiwuView;
      LinearLayout daichuliShiwuView = ViewBindings.findChildViewById(rootView, id);
      if (daichuliShiwuView == null) {
        break missingId;
      }

      id = R.id.dcl_title1;
      TextView dclTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dclTitle1 == null) {
        break missingId;
      }

      id = R.id.dcl_title2;
      TextView dclTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dclTitle2 == null) {
        break missingId;
      }

      id = R.id.gongyingshang_View;
      RelativeLayout gongyingshangView = ViewBindings.findChildViewById(rootView, id);
      if (gongyingshangView == null) {
        break missingId;
      }

      id = R.id.itemTableView1;
      RecyclerView itemTableView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTableView1 == null) {
        break missingId;
      }

      id = R.id.itemTableView2;
      RecyclerView itemTableView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTableView2 == null) {
        break missingId;
      }

      id = R.id.left_edit_tb_image;
      ImageView leftEditTbImage = ViewBindings.findChildViewById(rootView, id);
      if (leftEditTbImage == null) {
        break missingId;
      }

      id = R.id.mendianName;
      TextView mendianName = ViewBindings.findChildViewById(rootView, id);
      if (mendianName == null) {
        break missingId;
      }

      id = R.id.message_home_image;
      ImageView messageHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeImage == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.saoma_big_2;
      ImageView saomaBig2 = ViewBindings.findChildViewById(rootView, id);
      if (saomaBig2 == null) {
        break missingId;
      }

      id = R.id.saoma_big_image;
      ImageView saomaBigImage = ViewBindings.findChildViewById(rootView, id);
      if (saomaBigImage == null) {
        break missingId;
      }

      id = R.id.saoma_image;
      ImageView saomaImage = ViewBindings.findChildViewById(rootView, id);
      if (saomaImage == null) {
        break missingId;
      }

      id = R.id.saoma_tisp;
      LinearLayout saomaTisp = ViewBindings.findChildViewById(rootView, id);
      if (saomaTisp == null) {
        break missingId;
      }

      id = R.id.saoma_title;
      TextView saomaTitle = ViewBindings.findChildViewById(rootView, id);
      if (saomaTitle == null) {
        break missingId;
      }

      id = R.id.saoma_title_one;
      TextView saomaTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (saomaTitleOne == null) {
        break missingId;
      }

      id = R.id.touxiang_image;
      // This lookup needs the RoundedImageView class at runtime. A plain ImageView under
      // touxiang_image would fail the implicit cast.
      RoundedImageView touxiangImage = ViewBindings.findChildViewById(rootView, id);
      if (touxiangImage == null) {
        break missingId;
      }

      id = R.id.touxiangView;
      RelativeLayout touxiangView = ViewBindings.findChildViewById(rootView, id);
      if (touxiangView == null) {
        break missingId;
      }

      id = R.id.yanzheng_image;
      ImageView yanzhengImage = ViewBindings.findChildViewById(rootView, id);
      if (yanzhengImage == null) {
        break missingId;
      }

      id = R.id.yzm_edit;
      EditText yzmEdit = ViewBindings.findChildViewById(rootView, id);
      if (yzmEdit == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view. The cast still throws ClassCastException if
      // the root is not a RelativeLayout, even when every child exists.
      return new NewHomefrgmentLayoutBinding((RelativeLayout) rootView, EditView, SaomaView,
          ZYSaomaView, bgImageView, centerImageView, daichuliOrderView, daichuliShiwuView,
          dclTitle1, dclTitle2, gongyingshangView, itemTableView1, itemTableView2, leftEditTbImage,
          mendianName, messageHomeImage, phoneTitle, saomaBig2, saomaBigImage, saomaImage, saomaTisp,
          saomaTitle, saomaTitleOne, touxiangImage, touxiangView, yanzhengImage, yzmEdit);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message reads, for example, "Missing required view with ID: <package>:id/ZY_saomaView". It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
