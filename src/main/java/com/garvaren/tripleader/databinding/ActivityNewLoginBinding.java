/*
 * Binds the activity_new_login layout, whose root is a RelativeLayout, to seventeen typed fields:
 * text views, layouts, two EditText inputs, a button and an image. Inflation goes through inflate,
 * which hands the root to bind. bind checks each child id in a fixed order and either builds the
 * binding through the private constructor or throws, naming the first id it could not find. Field
 * names follow the layout ids, so ids that begin with a capital letter, such as Down_down_view,
 * give fields that begin with one too.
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

public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named from the id Down_down_view with its capital first letter kept, so it reads like a type
   * name but is an instance field.
   */
  @NonNull
  public final LinearLayout DownDownView;

  @NonNull
  public final LinearLayout DownTopView;

  @NonNull
  public final TextView TextXY;

  /**
   * codeEdit and phoneEdit are the two editable fields; their lookups are typed EditText, so the
   * layout must declare those ids on an EditText or a subclass.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final RelativeLayout downView;

  /**
   * A TextView field, not a method, despite its name; callers read binding.getCode.
   */
  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView leftSelectTitle1;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView rightSelectTitle1;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout titleSelectView;

  @NonNull
  public final LinearLayout titleTisp;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView zhuceTips;

  private ActivityNewLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout DownDownView, @NonNull LinearLayout DownTopView,
      @NonNull TextView TextXY, @NonNull EditText codeEdit, @NonNull TextView codeTitle,
      @NonNull RelativeLayout downView, @NonNull TextView getCode,
      @NonNull TextView leftSelectTitle1, @NonNull Button loginBtn, @NonNull EditText phoneEdit,
      @NonNull TextView phoneTitle, @NonNull TextView rightSelectTitle1,
      @NonNull ImageView selectImage, @NonNull LinearLayout titleSelectView,
      @NonNull LinearLayout titleTisp, @NonNull RelativeLayout topView,
      @NonNull TextView zhuceTips) {
    this.rootView = rootView;
    this.DownDownView = DownDownView;
    this.DownTopView = DownTopView;
    this.TextXY = TextXY;
    this.codeEdit = codeEdit;
    this.codeTitle = codeTitle;
    this.downView = downView;
    this.getCode = getCode;
    this.leftSelectTitle1 = leftSelectTitle1;
    this.loginBtn = loginBtn;
    this.phoneEdit = phoneEdit;
    this.phoneTitle = phoneTitle;
    this.rightSelectTitle1 = rightSelectTitle1;
    this.selectImage = selectImage;
    this.titleSelectView = titleSelectView;
    this.titleTisp = titleTisp;
    this.topView = topView;
    this.zhuceTips = zhuceTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no container is used for the root's layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own RelativeLayout, which bind casts.
    // Attaching happens through addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.Down_down_view;
      // Each lookup below follows the same pattern: set id first, search below rootView, and break
      // with id still set if the result is null. A view found under the id but of another class
      // fails with ClassCastException at the assignment instead.
      LinearLayout DownDownView = ViewBindings.findChildViewById(rootView, id);
      if (DownDownView == null) {
        break missingId;
      }

      id = R.id.Down_top_view;
      LinearLayout DownTopView = ViewBindings.findChildViewById(rootView, id);
      if (DownTopView == null) {
        break missingId;
      }

      id = R.id.Text_XY;
      TextView TextXY = ViewBindings.findChildViewById(rootView, id);
      if (TextXY == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.downView;
      RelativeLayout downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.left_select_title1;
      TextView leftSelectTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (leftSelectTitle1 == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.right_select_title1;
      TextView rightSelectTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rightSelectTitle1 == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.title_selectView;
      LinearLayout titleSelectView = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectView == null) {
        break missingId;
      }

      id = R.id.title_tisp;
      LinearLayout titleTisp = ViewBindings.findChildViewById(rootView, id);
      if (titleTisp == null) {
        break missingId;
      }

      // A RelativeLayout child found by its own id, distinct from the root view passed in.
      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.zhuce_tips;
      TextView zhuceTips = ViewBindings.findChildViewById(rootView, id);
      if (zhuceTips == null) {
        break missingId;
      }

      // Reached only when all seventeen children were found. The cast to RelativeLayout needs the
      // layout's root element to be one. The argument order must match the constructor's parameter
      // order, since many parameters share a type and a swap would still compile.
      return new ActivityNewLoginBinding((RelativeLayout) rootView, DownDownView, DownTopView,
          TextXY, codeEdit, codeTitle, downView, getCode, leftSelectTitle1, loginBtn, phoneEdit,
          phoneTitle, rightSelectTitle1, selectImage, titleSelectView, titleTisp, topView,
          zhuceTips);
    }
    // Turns the last id tried into its full resource name; for example, if code_edit is absent,
    // the message ends with com.garvaren.tripleader:id/code_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
