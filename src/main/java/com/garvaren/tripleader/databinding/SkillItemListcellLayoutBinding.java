/*
 * Binds skill_item_listcell_layout, a LinearLayout root holding twelve required children:
 * TextViews, nested LinearLayouts, an ImageView and a RecyclerView. bind checks them in field
 * order and builds the binding only when every one is found. The fields then stay fixed for the
 * object's life. inflate serves new view trees, and bind serves a tree inflated elsewhere.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

/**
 * Created only through the static factories, since the constructor is private; all twelve public
 * fields are non-null in any returned instance.
 */
public final class SkillItemListcellLayoutBinding implements ViewBinding {
  /**
   * The outer LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView LevelIcon;

  @NonNull
  public final LinearLayout jjInfoText;

  @NonNull
  public final TextView ldTitle;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final LinearLayout lingduiItem;

  @NonNull
  public final TextView right2;

  @NonNull
  public final TextView right3;

  @NonNull
  public final TextView right4;

  @NonNull
  public final LinearLayout shenheErrorView;

  @NonNull
  public final LinearLayout shenheIngView;

  @NonNull
  public final LinearLayout shenheOkView;

  /**
   * The RecyclerView nested inside this layout. This class only finds it and does not configure
   * it.
   */
  @NonNull
  public final RecyclerView tableView;

  /**
   * Takes the root plus twelve views in the same order as the fields, all already checked non-null
   * by bind.
   */
  private SkillItemListcellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView LevelIcon, @NonNull LinearLayout jjInfoText, @NonNull TextView ldTitle,
      @NonNull TextView levelTitle, @NonNull LinearLayout lingduiItem, @NonNull TextView right2,
      @NonNull TextView right3, @NonNull TextView right4, @NonNull LinearLayout shenheErrorView,
      @NonNull LinearLayout shenheIngView, @NonNull LinearLayout shenheOkView,
      @NonNull RecyclerView tableView) {
    this.rootView = rootView;
    this.LevelIcon = LevelIcon;
    this.jjInfoText = jjInfoText;
    this.ldTitle = ldTitle;
    this.levelTitle = levelTitle;
    this.lingduiItem = lingduiItem;
    this.right2 = right2;
    this.right3 = right3;
    this.right4 = right4;
    this.shenheErrorView = shenheErrorView;
    this.shenheIngView = shenheIngView;
    this.shenheOkView = shenheOkView;
    this.tableView = tableView;
  }

  /**
   * Returns the outer LinearLayout that the caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static SkillItemListcellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only on request, then binds it.
   */
  @NonNull
  public static SkillItemListcellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only in the check below.
    View root = inflater.inflate(R.layout.skill_item_listcell_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any of the twelve children is absent, so a returned binding is always
    // complete.
    return bind(root);
  }

  /**
   * Wraps an already inflated view tree whose root is a LinearLayout.
   */
  @NonNull
  public static SkillItemListcellLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With twelve lookups, the reported ID is the earliest missing one in this order. For example,
    // if right_3 and tableView are both absent, the message names right_3, because its break fires
    // first.
    missingId: {
      id = R.id.LevelIcon;
      ImageView LevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (LevelIcon == null) {
        break missingId;
      }

      id = R.id.jj_infoText;
      LinearLayout jjInfoText = ViewBindings.findChildViewById(rootView, id);
      if (jjInfoText == null) {
        break missingId;
      }

      id = R.id.ld_title;
      TextView ldTitle = ViewBindings.findChildViewById(rootView, id);
      if (ldTitle == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.lingdui_item;
      LinearLayout lingduiItem = ViewBindings.findChildViewById(rootView, id);
      if (lingduiItem == null) {
        break missingId;
      }

      id = R.id.right_2;
      TextView right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right_3;
      TextView right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.right_4;
      TextView right4 = ViewBindings.findChildViewById(rootView, id);
      if (right4 == null) {
        break missingId;
      }

      id = R.id.shenhe_error_view;
      LinearLayout shenheErrorView = ViewBindings.findChildViewById(rootView, id);
      if (shenheErrorView == null) {
        break missingId;
      }

      id = R.id.shenhe_ing_view;
      LinearLayout shenheIngView = ViewBindings.findChildViewById(rootView, id);
      if (shenheIngView == null) {
        break missingId;
      }

      id = R.id.shenhe_ok_view;
      LinearLayout shenheOkView = ViewBindings.findChildViewById(rootView, id);
      if (shenheOkView == null) {
        break missingId;
      }

      id = R.id.tableView;
      RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SkillItemListcellLayoutBinding((LinearLayout) rootView, LevelIcon, jjInfoText,
          ldTitle, levelTitle, lingduiItem, right2, right3, right4, shenheErrorView, shenheIngView,
          shenheOkView, tableView);
    }
    // id was last set by the lookup that failed, so the message names that child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
