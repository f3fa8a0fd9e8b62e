/*
 * Turns the activity_my_home layout into typed final fields for eleven required views, including a
 * RoundedImageView, a TabVpFlowLayout and a ViewPager2, under a RelativeLayout root. Both inflate
 * overloads end in bind. bind resolves each id in sequence and constructs the binding only after
 * all eleven lookups succeed; otherwise it throws a NullPointerException naming the first id it
 * could not find. The root must be a RelativeLayout, because bind casts it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

public final class ActivityMyHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field name keeps the id Nametitle exactly, including its leading capital, because the name is
   * taken straight from the id.
   */
  @NonNull
  public final TextView Nametitle;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final TextView cellTitle1;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final TextView labelLd;

  @NonNull
  public final RelativeLayout myTopview;

  @NonNull
  public final TabVpFlowLayout rectflow;

  @NonNull
  public final LinearLayout rightZuopinjiView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Private and called only by bind, once every argument has been checked for null.
   */
  private ActivityMyHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView Nametitle,
      @NonNull ImageView bgImageView, @NonNull TextView cellTitle1,
      @NonNull RoundedImageView headImage, @NonNull TextView labelLd,
      @NonNull RelativeLayout myTopview, @NonNull TabVpFlowLayout rectflow,
      @NonNull LinearLayout rightZuopinjiView, @NonNull TitleBar titleBar,
      @NonNull ViewPager2 viewpager, @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.Nametitle = Nametitle;
    this.bgImageView = bgImageView;
    this.cellTitle1 = cellTitle1;
    this.headImage = headImage;
    this.labelLd = labelLd;
    this.myTopview = myTopview;
    this.rectflow = rectflow;
    this.rightZuopinjiView = rightZuopinjiView;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens in the explicit addView
    // below; attachToParent true needs a non-null parent, or that addView fails.
    View root = inflater.inflate(R.layout.activity_my_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the first missing view. For
    // example, a layout lacking head_image but holding the three ids before it stops at the fourth
    // step with id equal to R.id.head_image.
    missingId: {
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

      id = R.id.cell_title1;
      TextView cellTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle1 == null) {
        break missingId;
      }

      id = R.id.head_image;
      RoundedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.label_ld;
      TextView labelLd = ViewBindings.findChildViewById(rootView, id);
      if (labelLd == null) {
        break missingId;
      }

      id = R.id.my_topview;
      RelativeLayout myTopview = ViewBindings.findChildViewById(rootView, id);
      if (myTopview == null) {
        break missingId;
      }

      id = R.id.rectflow;
      TabVpFlowLayout rectflow = ViewBindings.findChildViewById(rootView, id);
      if (rectflow == null) {
        break missingId;
      }

      id = R.id.right_zuopinji_view;
      LinearLayout rightZuopinjiView = ViewBindings.findChildViewById(rootView, id);
      if (rightZuopinjiView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Resolved from R.id.titleBar, the id shared with the other two bindings; the search is
      // limited to this root, so it finds this layout's own title bar.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityMyHomeBinding((RelativeLayout) rootView, Nametitle, bgImageView, cellTitle1,
          headImage, labelLd, myTopview, rectflow, rightZuopinjiView, titleBar, viewpager,
          zTopViewWhite);
    }
    // Runs only after a break; getResourceName turns the stored numeric id into readable text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
