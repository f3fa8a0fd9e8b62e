/*
 * Binds the views of the activity_account layout to typed fields, so callers can reach them
 * without doing their own id lookups. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout and hands its root to bind; a caller that already has an inflated
 * root can call bind directly. bind looks up each required child by id in a fixed order. It either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. The resulting object holds only final references and keeps no state beyond the view tree
 * it was built from.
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
 * Implements ViewBinding, so getRoot must hand back the layout's root; instances come only from
 * bind, because the constructor is private.
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Top view of the layout, typed LinearLayout because bind casts the root it receives to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching id. None can be
   * null, since bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final TextView LoginOutLeftTitle;

  @NonNull
  public final ImageView LoginOutRightJt;

  @NonNull
  public final TextView LoginOutRightTitle;

  @NonNull
  public final TextView SMRZCellTitle;

  @NonNull
  public final TextView SMRZCellTitle2Right;

  @NonNull
  public final RelativeLayout SMRZCellTitleView1;

  @NonNull
  public final LinearLayout SMRZView;

  @NonNull
  public final ImageView bangdingPhoneJt;

  @NonNull
  public final LinearLayout cellDownItemView;

  @NonNull
  public final RelativeLayout cellTitleView1;

  @NonNull
  public final RelativeLayout cellTitleView2;

  @NonNull
  public final RelativeLayout cellTitleView3;

  @NonNull
  public final LinearLayout cellTopItemView;

  @NonNull
  public final LinearLayout fengexian;

  @NonNull
  public final TextView phonexiugaiLeftTitle;

  @NonNull
  public final ImageView phonexiugaiRightJt;

  @NonNull
  public final TextView phonexiugaiRightTitle;

  @NonNull
  public final ImageView rightJt2;

  @NonNull
  public final ImageView rightJt3;

  /**
   * Typed as the TitleBar widget from the com.hjq.bar library, so the element under this id must
   * be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView twoBangdingPhoneTitleLeft;

  @NonNull
  public final TextView twoBangdingPhoneTitleRight;

  @NonNull
  public final TextView twoCellTitle;

  @NonNull
  public final TextView twoCellTitle2Right;

  @NonNull
  public final RelativeLayout twoCellTitleView1;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Called only from bind, which has already checked every argument for null; it just stores
   * references and does no lookups of its own.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView LoginOutLeftTitle, @NonNull ImageView LoginOutRightJt,
      @NonNull TextView LoginOutRightTitle, @NonNull TextView SMRZCellTitle,
      @NonNull TextView SMRZCellTitle2Right, @NonNull RelativeLayout SMRZCellTitleView1,
      @NonNull LinearLayout SMRZView, @NonNull ImageView bangdingPhoneJt,
      @NonNull LinearLayout cellDownItemView, @NonNull RelativeLayout cellTitleView1,
      @NonNull RelativeLayout cellTitleView2, @NonNull RelativeLayout cellTitleView3,
      @NonNull LinearLayout cellTopItemView, @NonNull LinearLayout fengexian,
      @NonNull TextView phonexiugaiLeftTitle, @NonNull ImageView phonexiugaiRightJt,
      @NonNull TextView phonexiugaiRightTitle, @NonNull ImageView rightJt2,
      @NonNull ImageView rightJt3, @NonNull TitleBar titleBar,
      @NonNull TextView twoBangdingPhoneTitleLeft, @NonNull TextView twoBangdingPhoneTitleRight,
      @NonNull TextView twoCellTitle, @NonNull TextView twoCellTitle2Right,
      @NonNull RelativeLayout twoCellTitleView1, @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.LoginOutLeftTitle = LoginOutLeftTitle;
    this.LoginOutRightJt = LoginOutRightJt;
    this.LoginOutRightTitle = LoginOutRightTitle;
    this.SMRZCellTitle = SMRZCellTitle;
    this.SMRZCellTitle2Right = SMRZCellTitle2Right;
    this.SMRZCellTitleView1 = SMRZCellTitleView1;
    this.SMRZView = SMRZView;
    this.bangdingPhoneJt = bangdingPhoneJt;
    this.cellDownItemView = cellDownItemView;
    this.cellTitleView1 = cellTitleView1;
    this.cellTitleView2 = cellTitleView2;
    this.cellTitleView3 = cellTitleView3;
    this.cellTopItemView = cellTopItemView;
    this.fengexian = fengexian;
    this.phonexiugaiLeftTitle = phonexiugaiLeftTitle;
    this.phonexiugaiRightJt = phonexiugaiRightJt;
    this.phonexiugaiRightTitle = phonexiugaiRightTitle;
    this.rightJt2 = rightJt2;
    this.rightJt3 = rightJt3;
    this.titleBar = titleBar;
    this.twoBangdingPhoneTitleLeft = twoBangdingPhoneTitleLeft;
    this.twoBangdingPhoneTitleRight = twoBangdingPhoneTitleRight;
    this.twoCellTitle = twoCellTitle;
    this.twoCellTitle2Right = twoCellTitle2Right;
    this.twoCellTitleView1 = twoCellTitleView1;
    this.zTopViewWhite = zTopViewWhite;
  }

  /**
   * Returns the same root that bind received, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no parent from which to create layout params for the
   * root.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand below.
    // Passing parent still lets the inflater build layout params suited to it, and the return
    // value stays the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so if a required view is missing, bind throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error below.
    int id;
    // Control can leave this labeled block only through a break or the return at its end, so the
    // code after the block runs only when a lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest one in this sequence is reported.
      id = R.id.LoginOut_left_title;
      // findChildViewById is generic, and its result is cast to the declared type here; an element
      // of another class under this id fails with a ClassCastException rather than the
      // missing-view error.
      TextView LoginOutLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (LoginOutLeftTitle == null) {
        break missingId;
      }

      id = R.id.LoginOut_right_jt;
      ImageView LoginOutRightJt = ViewBindings.findChildViewById(rootView, id);
      if (LoginOutRightJt == null) {
        break missingId;
      }

      id = R.id.LoginOut_right_title;
      TextView LoginOutRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (LoginOutRightTitle == null) {
        break missingId;
      }

      id = R.id.SMRZ_cell_title;
      TextView SMRZCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (SMRZCellTitle == null) {
        break missingId;
      }

      id = R.id.SMRZ_cell_title2_right;
      TextView SMRZCellTitle2Right = ViewBindings.findChildViewById(rootView, id);
      if (SMRZCellTitle2Right == null) {
        break missingId;
      }

      id = R.id.SMRZ_cell_title_view1;
      RelativeLayout SMRZCellTitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (SMRZCellTitleView1 == null) {
        break missingId;
      }

      id = R.id.SMRZView;
      LinearLayout SMRZView = ViewBindings.findChildViewById(rootView, id);
      if (SMRZView == null) {
        break missingId;
      }

      id = R.id.bangding_phone_jt;
      ImageView bangdingPhoneJt = ViewBindings.findChildViewById(rootView, id);
      if (bangdingPhoneJt == null) {
        break missingId;
      }

      id = R.id.cell_down_item_view;
      LinearLayout cellDownItemView = ViewBindings.findChildViewById(rootView, id);
      if (cellDownItemView == null) {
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

      id = R.id.cell_top_item_view;
      LinearLayout cellTopItemView = ViewBindings.findChildViewById(rootView, id);
      if (cellTopItemView == null) {
        break missingId;
      }

      id = R.id.fengexian;
      LinearLayout fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.phonexiugai_left_title;
      TextView phonexiugaiLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (phonexiugaiLeftTitle == null) {
        break missingId;
      }

      id = R.id.phonexiugai_right_jt;
      ImageView phonexiugaiRightJt = ViewBindings.findChildViewById(rootView, id);
      if (phonexiugaiRightJt == null) {
        break missingId;
      }

      id = R.id.phonexiugai_right_title;
      TextView phonexiugaiRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (phonexiugaiRightTitle == null) {
        break missingId;
      }

      id = R.id.right_jt_2;
      ImageView rightJt2 = ViewBindings.findChildViewById(rootView, id);
      if (rightJt2 == null) {
        break missingId;
      }

      id = R.id.right_jt_3;
      ImageView rightJt3 = ViewBindings.findChildViewById(rootView, id);
      if (rightJt3 == null) {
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

      id = R.id.two_bangding_phone_title_right;
      TextView twoBangdingPhoneTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (twoBangdingPhoneTitleRight == null) {
        break missingId;
      }

      id = R.id.two_cell_title;
      TextView twoCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoCellTitle == null) {
        break missingId;
      }

      id = R.id.two_cell_title2_right;
      TextView twoCellTitle2Right = ViewBindings.findChildViewById(rootView, id);
      if (twoCellTitle2Right == null) {
        break missingId;
      }

      id = R.id.two_cell_title_view1;
      RelativeLayout twoCellTitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (twoCellTitleView1 == null) {
        break missingId;
      }

      // Last of the 26 lookups; getting past it means every child was found.
      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root that is not a
      // LinearLayout fails with a ClassCastException rather than the missing-view error.
      return new ActivityAccountBinding((LinearLayout) rootView, LoginOutLeftTitle, LoginOutRightJt,
          LoginOutRightTitle, SMRZCellTitle, SMRZCellTitle2Right, SMRZCellTitleView1, SMRZView,
          bangdingPhoneJt, cellDownItemView, cellTitleView1, cellTitleView2, cellTitleView3,
          cellTopItemView, fengexian, phonexiugaiLeftTitle, phonexiugaiRightJt,
          phonexiugaiRightTitle, rightJt2, rightJt3, titleBar, twoBangdingPhoneTitleLeft,
          twoBangdingPhoneTitleRight, twoCellTitle, twoCellTitle2Right, twoCellTitleView1,
          zTopViewWhite);
    }
    // Example: if the first five lookups succeed and SMRZ_cell_title_view1 is absent, id still
    // holds that id here, and getResourceName yields a name of the form
    // package:id/SMRZ_cell_title_view1, which ends the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partly filled binding: a layout lacking any required view ends
    // in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
