/*
 * Binds the views of the activity_date_picker_file layout to typed final fields, so callers reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required child by id and throws at the first one
 * absent; when all are found it passes them to the private constructor. An instance holds only
 * these view references, and none of them changes after construction. The root must be a
 * LinearLayout, and each id must resolve to a view of the field's declared type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

/**
 * Instances come only from bind because the constructor is private, so every field of a returned
 * binding refers to a view that was actually found.
 */
public final class ActivityDatePickerFileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the view it receives to
   * that class; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is named after its layout id with underscores dropped and the next letter
   * upper-cased, so c_title gives cTitle and date_select_View gives dateSelectView.
   */
  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final TextView cTitle;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout centerDateView;

  @NonNull
  public final RelativeLayout cityLeftView;

  @NonNull
  public final RelativeLayout cityRightView;

  @NonNull
  public final RelativeLayout citySelectViw;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final LinearLayout dateSelectView;

  @NonNull
  public final LinearLayout fengexian;

  @NonNull
  public final LinearLayout fengexian1;

  @NonNull
  public final Button jiedanOkBtn;

  @NonNull
  public final RelativeLayout operateView;

  @NonNull
  public final TextView pTitle;

  @NonNull
  public final RecyclerView tableView;

  @NonNull
  public final Button tingdanCancelBtn;

  @NonNull
  public final Button tingdanOkBtn;

  @NonNull
  public final RelativeLayout tispView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTips1;

  @NonNull
  public final TextView titleTips2;

  @NonNull
  public final LinearLayout topviewSelect;

  @NonNull
  public final TextView yearTitl;

  @NonNull
  public final RelativeLayout zTispView;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Receives the root and the found views in the same order bind looked them up, and stores them
   * as given; nothing is checked here because bind has already rejected nulls.
   */
  private ActivityDatePickerFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgImageView, @NonNull TextView cTitle, @NonNull CalendarView calendarView,
      @NonNull LinearLayout centerDateView, @NonNull RelativeLayout cityLeftView,
      @NonNull RelativeLayout cityRightView, @NonNull RelativeLayout citySelectViw,
      @NonNull TextView cityTitle, @NonNull LinearLayout dateSelectView,
      @NonNull LinearLayout fengexian, @NonNull LinearLayout fengexian1,
      @NonNull Button jiedanOkBtn, @NonNull RelativeLayout operateView, @NonNull TextView pTitle,
      @NonNull RecyclerView tableView, @NonNull Button tingdanCancelBtn,
      @NonNull Button tingdanOkBtn, @NonNull RelativeLayout tispView, @NonNull TitleBar titleBar,
      @NonNull TextView titleTips1, @NonNull TextView titleTips2,
      @NonNull LinearLayout topviewSelect, @NonNull TextView yearTitl,
      @NonNull RelativeLayout zTispView, @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.cTitle = cTitle;
    this.calendarView = calendarView;
    this.centerDateView = centerDateView;
    this.cityLeftView = cityLeftView;
    this.cityRightView = cityRightView;
    this.citySelectViw = citySelectViw;
    this.cityTitle = cityTitle;
    this.dateSelectView = dateSelectView;
    this.fengexian = fengexian;
    this.fengexian1 = fengexian1;
    this.jiedanOkBtn = jiedanOkBtn;
    this.operateView = operateView;
    this.pTitle = pTitle;
    this.tableView = tableView;
    this.tingdanCancelBtn = tingdanCancelBtn;
    this.tingdanOkBtn = tingdanOkBtn;
    this.tispView = tispView;
    this.titleBar = titleBar;
    this.titleTips1 = titleTips1;
    this.titleTips2 = titleTips2;
    this.topviewSelect = topviewSelect;
    this.yearTitl = yearTitl;
    this.zTispView = zTispView;
    this.zTopViewWhite = zTopViewWhite;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityDatePickerFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since the view is added to it
   * directly; with false, the inflater uses parent only to build layout parameters for the root.
   */
  @NonNull
  public static ActivityDatePickerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the new root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_date_picker_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached and detached roots go through the same lookups.
    return bind(root);
  }

  @NonNull
  public static ActivityDatePickerFileBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the thrown message names the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, and only the
    // return at its end leaves the method normally. Lookups run in field declaration order, so
    // when several views are absent, the first of them is the one reported.
    missingId: {
      id = R.id.bg_image_view;
      // findChildViewById is generic, so its result is cast to the variable's type on assignment;
      // a view with this id but an unrelated class throws ClassCastException here instead of
      // giving null.
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.c_title;
      TextView cTitle = ViewBindings.findChildViewById(rootView, id);
      if (cTitle == null) {
        break missingId;
      }

      // The same cast rule holds for the library CalendarView, so the layout must declare that
      // class or a subclass under this id.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.center_date_view;
      LinearLayout centerDateView = ViewBindings.findChildViewById(rootView, id);
      if (centerDateView == null) {
        break missingId;
      }

      id = R.id.city_left_view;
      RelativeLayout cityLeftView = ViewBindings.findChildViewById(rootView, id);
      if (cityLeftView == null) {
        break missingId;
      }

      id = R.id.city_right_view;
      RelativeLayout cityRightView = ViewBindings.findChildViewById(rootView, id);
      if (cityRightView == null) {
        break missingId;
      }

      id = R.id.city_select_viw;
      RelativeLayout citySelectViw = ViewBindings.findChildViewById(rootView, id);
      if (citySelectViw == null) {
        break missingId;
      }

      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.date_select_View;
      LinearLayout dateSelectView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectView == null) {
        break missingId;
      }

      id = R.id.fengexian;
      LinearLayout fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.fengexian1;
      LinearLayout fengexian1 = ViewBindings.findChildViewById(rootView, id);
      if (fengexian1 == null) {
        break missingId;
      }

      id = R.id.jiedan_ok_btn;
      Button jiedanOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (jiedanOkBtn == null) {
        break missingId;
      }

      id = R.id.operate_View;
      RelativeLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.p_title;
      TextView pTitle = ViewBindings.findChildViewById(rootView, id);
      if (pTitle == null) {
        break missingId;
      }

      id = R.id.tableView;
      RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tingdan_cancel_btn;
      Button tingdanCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tingdanCancelBtn == null) {
        break missingId;
      }

      id = R.id.tingdan_ok_btn;
      Button tingdanOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tingdanOkBtn == null) {
        break missingId;
      }

      id = R.id.tisp_View;
      RelativeLayout tispView = ViewBindings.findChildViewById(rootView, id);
      if (tispView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tips_1;
      TextView titleTips1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTips1 == null) {
        break missingId;
      }

      id = R.id.title_tips_2;
      TextView titleTips2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTips2 == null) {
        break missingId;
      }

      id = R.id.topview_select;
      LinearLayout topviewSelect = ViewBindings.findChildViewById(rootView, id);
      if (topviewSelect == null) {
        break missingId;
      }

      id = R.id.year_titl;
      TextView yearTitl = ViewBindings.findChildViewById(rootView, id);
      if (yearTitl == null) {
        break missingId;
      }

      id = R.id.z_tisp_view;
      RelativeLayout zTispView = ViewBindings.findChildViewById(rootView, id);
      if (zTispView == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast still throws ClassCastException if bind
      // was handed a root that is not a LinearLayout.
      return new ActivityDatePickerFileBinding((LinearLayout) rootView, bgImageView, cTitle,
          calendarView, centerDateView, cityLeftView, cityRightView, citySelectViw, cityTitle,
          dateSelectView, fengexian, fengexian1, jiedanOkBtn, operateView, pTitle, tableView,
          tingdanCancelBtn, tingdanOkBtn, tispView, titleBar, titleTips1, titleTips2, topviewSelect,
          yearTitl, zTispView, zTopViewWhite);
    }
    // id still holds the value set just before the failed lookup. Example: if bg_image_view and
    // c_title are found but calendarView is not, id is R.id.calendarView, and getResourceName
    // yields a package-qualified name ending in id/calendarView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time with its id in the message, rather than later at the
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
