/*
 * Binds the views of the taskfragmentlayout resource: a RelativeLayout root holding an EditText
 * and a Button, a SmartRefreshLayout, a RecyclerView, a ViewPager with its
 * ViewPagerTriangleIndicator, and an included layout. The inflate overloads inflate the layout and
 * hand the root to bind. Bind finds each child by id in a fixed order, wraps the include in
 * SkillCertificationLayoutBinding, and builds the object through the private constructor. A
 * missing view aborts binding with an exception that names its resource.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.ViewPagerTriangleIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TaskfragmentlayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a RelativeLayout, matching the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ZLayout;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final LinearLayout dataPickerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final EditText searchInput;

  /**
   * A nested binding for the view found under skill_certificationView. This class only checks that
   * the include exists; its children are checked by SkillCertificationLayoutBinding.bind.
   */
  @NonNull
  public final SkillCertificationLayoutBinding skillCertificationView;

  @NonNull
  public final LinearLayout souduoView;

  @NonNull
  public final RecyclerView tableView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ViewPager vpMainContent;

  @NonNull
  public final ViewPagerTriangleIndicator vptiMainTab;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private TaskfragmentlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ZLayout, @NonNull ImageView bgImageView,
      @NonNull LinearLayout dataPickerView, @NonNull SmartRefreshLayout refresh,
      @NonNull Button searchBtn, @NonNull EditText searchInput,
      @NonNull SkillCertificationLayoutBinding skillCertificationView,
      @NonNull LinearLayout souduoView, @NonNull RecyclerView tableView,
      @NonNull LinearLayout topView, @NonNull ViewPager vpMainContent,
      @NonNull ViewPagerTriangleIndicator vptiMainTab) {
    this.rootView = rootView;
    this.ZLayout = ZLayout;
    this.bgImageView = bgImageView;
    this.dataPickerView = dataPickerView;
    this.refresh = refresh;
    this.searchBtn = searchBtn;
    this.searchInput = searchInput;
    this.skillCertificationView = skillCertificationView;
    this.souduoView = souduoView;
    this.tableView = tableView;
    this.topView = topView;
    this.vpMainContent = vpMainContent;
    this.vptiMainTab = vptiMainTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static TaskfragmentlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent provide layout parameters without attaching. The
   * explicit addView attaches only when asked, which needs a non-null parent.
   */
  @NonNull
  public static TaskfragmentlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.taskfragmentlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a break leaves the labeled block with the first
   * missing id, and lookups after it never run. For example, with no view for search_input, id
   * equals R.id.search_input when the exception is built, and souduoView is never searched for.
   */
  @NonNull
  public static TaskfragmentlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.Z_layout;
      LinearLayout ZLayout = ViewBindings.findChildViewById(rootView, id);
      if (ZLayout == null) {
        break missingId;
      }

      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.dataPickerView;
      LinearLayout dataPickerView = ViewBindings.findChildViewById(rootView, id);
      if (dataPickerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.skill_certificationView;
      View skillCertificationView = ViewBindings.findChildViewById(rootView, id);
      if (skillCertificationView == null) {
        break missingId;
      }
      // Binds the include only after it was found; a missing child inside it makes that nested
      // bind throw first.
      SkillCertificationLayoutBinding binding_skillCertificationView = SkillCertificationLayoutBinding.bind(skillCertificationView);

      id = R.id.souduoView;
      LinearLayout souduoView = ViewBindings.findChildViewById(rootView, id);
      if (souduoView == null) {
        break missingId;
      }

      id = R.id.tableView;
      RecyclerView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vp_main_content;
      ViewPager vpMainContent = ViewBindings.findChildViewById(rootView, id);
      if (vpMainContent == null) {
        break missingId;
      }

      id = R.id.vpti_main_tab;
      ViewPagerTriangleIndicator vptiMainTab = ViewBindings.findChildViewById(rootView, id);
      if (vptiMainTab == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new TaskfragmentlayoutBinding((RelativeLayout) rootView, ZLayout, bgImageView,
          dataPickerView, refresh, searchBtn, searchInput, binding_skillCertificationView,
          souduoView, tableView, topView, vpMainContent, vptiMainTab);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
