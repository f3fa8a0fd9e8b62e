/*
 * Holds the views of one inflated filter_view_layout tree: a LinearLayout root and 29 required
 * descendants, among them ImageViews, TextView titles, LinearLayout and RelativeLayout containers,
 * four Buttons and five RecyclerViews. Both inflate overloads pass the new tree to bind, which
 * looks up every child in one fixed sequence and throws at the first missing ID, naming it. Only
 * when all 29 lookups succeed does bind call the private constructor, so a caller never sees a
 * partly filled instance or a null field.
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

/**
 * FilterViewLayoutBinding Filter布局绑定层，{@link R.layout#filter_view_layout}
 */
public final class FilterViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the root only through the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView SXCloseBlack;

  @NonNull
  public final ImageView chongzhiImage;

  @NonNull
  public final TextView dingdanStateTitle;

  @NonNull
  public final LinearLayout dingdanStateView;

  @NonNull
  public final RelativeLayout downView;

  @NonNull
  public final TextView huancheStoreTitle;

  @NonNull
  public final LinearLayout huancheStoreView;

  @NonNull
  public final TextView ljxian1;

  @NonNull
  public final TextView ljxian2;

  @NonNull
  public final TextView paicheStateTitle;

  @NonNull
  public final LinearLayout paicheStateView;

  @NonNull
  public final TextView paisijiStateTitle;

  @NonNull
  public final LinearLayout paisijiStateView;

  /**
   * qucheDate1 and qucheDate2 are separate Buttons bound to quche_date_1 and quche_date_2, each
   * found by its own lookup.
   */
  @NonNull
  public final Button qucheDate1;

  @NonNull
  public final Button qucheDate2;

  @NonNull
  public final TextView qucheStoreTitle;

  @NonNull
  public final LinearLayout qucheStoreView;

  @NonNull
  public final TextView qucheTitle;

  @NonNull
  public final LinearLayout qucheView;

  @NonNull
  public final Button songcheDate1;

  @NonNull
  public final Button songcheDate2;

  @NonNull
  public final TextView songcheTitle;

  @NonNull
  public final LinearLayout songcheView;

  /**
   * The five RecyclerViews sxTableView0 to sxTableView4 map one-to-one to sx_tableView0 to
   * sx_tableView4 and share one type, so the index in the name is the only thing that keeps them
   * apart.
   */
  @NonNull
  public final RecyclerView sxTableView0;

  @NonNull
  public final RecyclerView sxTableView1;

  @NonNull
  public final RecyclerView sxTableView2;

  @NonNull
  public final RecyclerView sxTableView3;

  @NonNull
  public final RecyclerView sxTableView4;

  @NonNull
  public final ImageView wanchengImage;

  /**
   * Many parameters share a type, nine TextViews, seven LinearLayouts besides the root, five
   * RecyclerViews, four Buttons and three ImageViews, so a swap between same-typed arguments here
   * or in bind compiles and silently binds the wrong view.
   */
  private FilterViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView SXCloseBlack, @NonNull ImageView chongzhiImage,
      @NonNull TextView dingdanStateTitle, @NonNull LinearLayout dingdanStateView,
      @NonNull RelativeLayout downView, @NonNull TextView huancheStoreTitle,
      @NonNull LinearLayout huancheStoreView, @NonNull TextView ljxian1,
      @NonNull TextView ljxian2, @NonNull TextView paicheStateTitle,
      @NonNull LinearLayout paicheStateView, @NonNull TextView paisijiStateTitle,
      @NonNull LinearLayout paisijiStateView, @NonNull Button qucheDate1,
      @NonNull Button qucheDate2, @NonNull TextView qucheStoreTitle,
      @NonNull LinearLayout qucheStoreView, @NonNull TextView qucheTitle,
      @NonNull LinearLayout qucheView, @NonNull Button songcheDate1,
      @NonNull Button songcheDate2, @NonNull TextView songcheTitle,
      @NonNull LinearLayout songcheView, @NonNull RecyclerView sxTableView0,
      @NonNull RecyclerView sxTableView1, @NonNull RecyclerView sxTableView2,
      @NonNull RecyclerView sxTableView3, @NonNull RecyclerView sxTableView4,
      @NonNull ImageView wanchengImage) {
    this.rootView = rootView;
    this.SXCloseBlack = SXCloseBlack;
    this.chongzhiImage = chongzhiImage;
    this.dingdanStateTitle = dingdanStateTitle;
    this.dingdanStateView = dingdanStateView;
    this.downView = downView;
    this.huancheStoreTitle = huancheStoreTitle;
    this.huancheStoreView = huancheStoreView;
    this.ljxian1 = ljxian1;
    this.ljxian2 = ljxian2;
    this.paicheStateTitle = paicheStateTitle;
    this.paicheStateView = paicheStateView;
    this.paisijiStateTitle = paisijiStateTitle;
    this.paisijiStateView = paisijiStateView;
    this.qucheDate1 = qucheDate1;
    this.qucheDate2 = qucheDate2;
    this.qucheStoreTitle = qucheStoreTitle;
    this.qucheStoreView = qucheStoreView;
    this.qucheTitle = qucheTitle;
    this.qucheView = qucheView;
    this.songcheDate1 = songcheDate1;
    this.songcheDate2 = songcheDate2;
    this.songcheTitle = songcheTitle;
    this.songcheView = songcheView;
    this.sxTableView0 = sxTableView0;
    this.sxTableView1 = sxTableView1;
    this.sxTableView2 = sxTableView2;
    this.sxTableView3 = sxTableView3;
    this.sxTableView4 = sxTableView4;
    this.wanchengImage = wanchengImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's LinearLayout root; with true it
    // would return the parent, and bind would then search and cast the wrong view. Attaching by
    // hand on the next lines needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after any
    // break it holds exactly the ID whose lookup returned null.
    int id;
    missingId: {
      // The R.id constants keep the XML spelling, mixing cases such as SX_close_black,
      // chongzhi_Image and dingdan_state_View, while the fields use camel case; the lookup uses
      // only the constant, so renaming a field leaves the found view unchanged, but renaming an ID
      // in the layout means changing the constant here.
      id = R.id.SX_close_black;
      // The type check happens at this assignment, since findChildViewById is generic; a view of
      // another class with this ID throws ClassCastException instead of the missing-view message.
      ImageView SXCloseBlack = ViewBindings.findChildViewById(rootView, id);
      if (SXCloseBlack == null) {
        break missingId;
      }

      id = R.id.chongzhi_Image;
      ImageView chongzhiImage = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiImage == null) {
        break missingId;
      }

      id = R.id.dingdan_state_title;
      TextView dingdanStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dingdanStateTitle == null) {
        break missingId;
      }

      id = R.id.dingdan_state_View;
      LinearLayout dingdanStateView = ViewBindings.findChildViewById(rootView, id);
      if (dingdanStateView == null) {
        break missingId;
      }

      // downView is the only RelativeLayout; if the layout used another container type for this
      // ID, the cast at this assignment would fail, so the field and constructor types must change
      // with it.
      id = R.id.downView;
      RelativeLayout downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.huanche_store_title;
      TextView huancheStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (huancheStoreTitle == null) {
        break missingId;
      }

      id = R.id.huanche_store_View;
      LinearLayout huancheStoreView = ViewBindings.findChildViewById(rootView, id);
      if (huancheStoreView == null) {
        break missingId;
      }

      // ljxian1 and ljxian2 are both TextViews and are checked in that order, so a layout missing
      // both reports ljxian1.
      id = R.id.ljxian1;
      TextView ljxian1 = ViewBindings.findChildViewById(rootView, id);
      if (ljxian1 == null) {
        break missingId;
      }

      id = R.id.ljxian2;
      TextView ljxian2 = ViewBindings.findChildViewById(rootView, id);
      if (ljxian2 == null) {
        break missingId;
      }

      id = R.id.paiche_state_title;
      TextView paicheStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paicheStateTitle == null) {
        break missingId;
      }

      id = R.id.paiche_state_View;
      LinearLayout paicheStateView = ViewBindings.findChildViewById(rootView, id);
      if (paicheStateView == null) {
        break missingId;
      }

      id = R.id.paisiji_state_title;
      TextView paisijiStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paisijiStateTitle == null) {
        break missingId;
      }

      id = R.id.paisiji_state_View;
      LinearLayout paisijiStateView = ViewBindings.findChildViewById(rootView, id);
      if (paisijiStateView == null) {
        break missingId;
      }

      // The four date Buttons are checked quche before songche, and 1 before 2 within each pair;
      // the first missing one in that order is the one named in the exception.
      id = R.id.quche_date_1;
      Button qucheDate1 = ViewBindings.findChildViewById(rootView, id);
      if (qucheDate1 == null) {
        break missingId;
      }

      id = R.id.quche_date_2;
      Button qucheDate2 = ViewBindings.findChildViewById(rootView, id);
      if (qucheDate2 == null) {
        break missingId;
      }

      id = R.id.quche_store_title;
      TextView qucheStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (qucheStoreTitle == null) {
        break missingId;
      }

      id = R.id.quche_store_View;
      LinearLayout qucheStoreView = ViewBindings.findChildViewById(rootView, id);
      if (qucheStoreView == null) {
        break missingId;
      }

      id = R.id.quche_title;
      TextView qucheTitle = ViewBindings.findChildViewById(rootView, id);
      if (qucheTitle == null) {
        break missingId;
      }

      id = R.id.qucheView;
      LinearLayout qucheView = ViewBindings.findChildViewById(rootView, id);
      if (qucheView == null) {
        break missingId;
      }

      id = R.id.songche_date_1;
      Button songcheDate1 = ViewBindings.findChildViewById(rootView, id);
      if (songcheDate1 == null) {
        break missingId;
      }

      id = R.id.songche_date_2;
      Button songcheDate2 = ViewBindings.findChildViewById(rootView, id);
      if (songcheDate2 == null) {
        break missingId;
      }

      id = R.id.songche_title;
      TextView songcheTitle = ViewBindings.findChildViewById(rootView, id);
      if (songcheTitle == null) {
        break missingId;
      }

      id = R.id.songcheView;
      LinearLayout songcheView = ViewBindings.findChildViewById(rootView, id);
      if (songcheView == null) {
        break missingId;
      }

      // The five RecyclerViews are looked up in index order, 0 to 4, just before wanchengImage; if
      // several are absent, the lowest index is the one reported.
      id = R.id.sx_tableView0;
      RecyclerView sxTableView0 = ViewBindings.findChildViewById(rootView, id);
      if (sxTableView0 == null) {
        break missingId;
      }

      id = R.id.sx_tableView1;
      RecyclerView sxTableView1 = ViewBindings.findChildViewById(rootView, id);
      if (sxTableView1 == null) {
        break missingId;
      }

      id = R.id.sx_tableView2;
      RecyclerView sxTableView2 = ViewBindings.findChildViewById(rootView, id);
      if (sxTableView2 == null) {
        break missingId;
      }

      id = R.id.sx_tableView3;
      RecyclerView sxTableView3 = ViewBindings.findChildViewById(rootView, id);
      if (sxTableView3 == null) {
        break missingId;
      }

      id = R.id.sx_tableView4;
      RecyclerView sxTableView4 = ViewBindings.findChildViewById(rootView, id);
      if (sxTableView4 == null) {
        break missingId;
      }

      id = R.id.wancheng_Image;
      ImageView wanchengImage = ViewBindings.findChildViewById(rootView, id);
      if (wanchengImage == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null views; the cast of rootView to
      // LinearLayout happens here, last, so a root of another type throws ClassCastException after
      // the whole search.
      return new FilterViewLayoutBinding((LinearLayout) rootView, SXCloseBlack, chongzhiImage,
          dingdanStateTitle, dingdanStateView, downView, huancheStoreTitle, huancheStoreView,
          ljxian1, ljxian2, paicheStateTitle, paicheStateView, paisijiStateTitle, paisijiStateView,
          qucheDate1, qucheDate2, qucheStoreTitle, qucheStoreView, qucheTitle, qucheView,
          songcheDate1, songcheDate2, songcheTitle, songcheView, sxTableView0, sxTableView1,
          sxTableView2, sxTableView3, sxTableView4, wanchengImage);
    }
    // getResourceName turns the saved integer ID into its full resource name with package, type
    // and entry, so the message names the view in the layout's own spelling, for example ending in
    // id/quche_date_2 when that Button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never have to check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
