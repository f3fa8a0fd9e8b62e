/*
 * Binds the info_topview_layout layout, a LinearLayout root with 24 required children, and exposes
 * each child as a typed public field. The fields fall into groups by name: four fengexian_t
 * LinearLayouts; a gender_veiw LinearLayout with girl and son TextViews and ImageViews; five
 * two_view RelativeLayouts; five two_left_text TextViews; the two_jt_image1 ImageView; and four
 * two_right_text views of mixed types. Both inflate overloads delegate to bind, which checks all
 * 24 ids in a fixed order and either returns a complete binding or throws, naming the first absent
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class InfoTopviewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * fengexian_t_1 to fengexian_t_4 are the first four ids bind checks. An absent one is reported
   * before anything else in the layout is examined.
   */
  @NonNull
  public final LinearLayout fengexianT1;

  @NonNull
  public final LinearLayout fengexianT2;

  @NonNull
  public final LinearLayout fengexianT3;

  @NonNull
  public final LinearLayout fengexianT4;

  /**
   * gender_veiw is bound under that exact spelling, so any reference to it in code or XML must use
   * the same id.
   */
  @NonNull
  public final LinearLayout genderVeiw;

  @NonNull
  public final TextView girlText;

  /**
   * select_girl_image and select_son_image are ImageViews, while the matching girl_text and
   * son_text are TextViews. Code changing the gender choice can reach all four through this
   * binding.
   */
  @NonNull
  public final ImageView selectGirlImage;

  @NonNull
  public final ImageView selectSonImage;

  @NonNull
  public final TextView sonText;

  @NonNull
  public final ImageView twoJtImage1;

  @NonNull
  public final TextView twoLeftText1;

  @NonNull
  public final TextView twoLeftText2;

  @NonNull
  public final TextView twoLeftText3;

  @NonNull
  public final TextView twoLeftText4;

  @NonNull
  public final TextView twoLeftText5;

  /**
   * Despite the Text in its name, this is a RoundedImageView, because bind requests
   * two_right_text1 as that type. Code that sets text on the right-hand views must treat this one
   * as an image.
   */
  @NonNull
  public final RoundedImageView twoRightText1;

  /**
   * two_right_text2 and two_right_text3 are bound as EditText, while two_right_text5 is a plain
   * TextView.
   */
  @NonNull
  public final EditText twoRightText2;

  @NonNull
  public final EditText twoRightText3;

  @NonNull
  public final TextView twoRightText5;

  /**
   * The five two_view RelativeLayouts are the last group bind checks. An absent one is reported
   * only when every earlier child was found.
   */
  @NonNull
  public final RelativeLayout twoView1;

  @NonNull
  public final RelativeLayout twoView2;

  @NonNull
  public final RelativeLayout twoView3;

  @NonNull
  public final RelativeLayout twoView4;

  @NonNull
  public final RelativeLayout twoView5;

  /**
   * Takes the 24 views in the order bind finds them. It is private, so only bind, which has
   * null-checked each view, can create an instance.
   */
  private InfoTopviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fengexianT1, @NonNull LinearLayout fengexianT2,
      @NonNull LinearLayout fengexianT3, @NonNull LinearLayout fengexianT4,
      @NonNull LinearLayout genderVeiw, @NonNull TextView girlText,
      @NonNull ImageView selectGirlImage, @NonNull ImageView selectSonImage,
      @NonNull TextView sonText, @NonNull ImageView twoJtImage1, @NonNull TextView twoLeftText1,
      @NonNull TextView twoLeftText2, @NonNull TextView twoLeftText3, @NonNull TextView twoLeftText4,
      @NonNull TextView twoLeftText5, @NonNull RoundedImageView twoRightText1,
      @NonNull EditText twoRightText2, @NonNull EditText twoRightText3,
      @NonNull TextView twoRightText5, @NonNull RelativeLayout twoView1,
      @NonNull RelativeLayout twoView2, @NonNull RelativeLayout twoView3,
      @NonNull RelativeLayout twoView4, @NonNull RelativeLayout twoView5) {
    this.rootView = rootView;
    this.fengexianT1 = fengexianT1;
    this.fengexianT2 = fengexianT2;
    this.fengexianT3 = fengexianT3;
    this.fengexianT4 = fengexianT4;
    this.genderVeiw = genderVeiw;
    this.girlText = girlText;
    this.selectGirlImage = selectGirlImage;
    this.selectSonImage = selectSonImage;
    this.sonText = sonText;
    this.twoJtImage1 = twoJtImage1;
    this.twoLeftText1 = twoLeftText1;
    this.twoLeftText2 = twoLeftText2;
    this.twoLeftText3 = twoLeftText3;
    this.twoLeftText4 = twoLeftText4;
    this.twoLeftText5 = twoLeftText5;
    this.twoRightText1 = twoRightText1;
    this.twoRightText2 = twoRightText2;
    this.twoRightText3 = twoRightText3;
    this.twoRightText5 = twoRightText5;
    this.twoView1 = twoView1;
    this.twoView2 = twoView2;
    this.twoView3 = twoView3;
    this.twoView4 = twoView4;
    this.twoView5 = twoView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoTopviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams, so the caller
    // must provide them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoTopviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for correct LayoutParams without being attached. The
    // addView below attaches it only when asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.info_topview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoTopviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the first absent view. For
    // example, if two_left_text3 and two_view_4 are both absent, the break at two_left_text3 comes
    // first and the message names two_left_text3.
    missingId: {
      id = R.id.fengexian_t_1;
      LinearLayout fengexianT1 = ViewBindings.findChildViewById(rootView, id);
      if (fengexianT1 == null) {
        break missingId;
      }

      id = R.id.fengexian_t_2;
      LinearLayout fengexianT2 = ViewBindings.findChildViewById(rootView, id);
      if (fengexianT2 == null) {
        break missingId;
      }

      id = R.id.fengexian_t_3;
      LinearLayout fengexianT3 = ViewBindings.findChildViewById(rootView, id);
      if (fengexianT3 == null) {
        break missingId;
      }

      id = R.id.fengexian_t_4;
      LinearLayout fengexianT4 = ViewBindings.findChildViewById(rootView, id);
      if (fengexianT4 == null) {
        break missingId;
      }

      id = R.id.gender_veiw;
      LinearLayout genderVeiw = ViewBindings.findChildViewById(rootView, id);
      if (genderVeiw == null) {
        break missingId;
      }

      id = R.id.girl_text;
      TextView girlText = ViewBindings.findChildViewById(rootView, id);
      if (girlText == null) {
        break missingId;
      }

      id = R.id.select_girl_image;
      ImageView selectGirlImage = ViewBindings.findChildViewById(rootView, id);
      if (selectGirlImage == null) {
        break missingId;
      }

      id = R.id.select_son_image;
      ImageView selectSonImage = ViewBindings.findChildViewById(rootView, id);
      if (selectSonImage == null) {
        break missingId;
      }

      id = R.id.son_text;
      TextView sonText = ViewBindings.findChildViewById(rootView, id);
      if (sonText == null) {
        break missingId;
      }

      id = R.id.two_jt_image1;
      ImageView twoJtImage1 = ViewBindings.findChildViewById(rootView, id);
      if (twoJtImage1 == null) {
        break missingId;
      }

      id = R.id.two_left_text1;
      TextView twoLeftText1 = ViewBindings.findChildViewById(rootView, id);
      if (twoLeftText1 == null) {
        break missingId;
      }

      id = R.id.two_left_text2;
      TextView twoLeftText2 = ViewBindings.findChildViewById(rootView, id);
      if (twoLeftText2 == null) {
        break missingId;
      }

      id = R.id.two_left_text3;
      TextView twoLeftText3 = ViewBindings.findChildViewById(rootView, id);
      if (twoLeftText3 == null) {
        break missingId;
      }

      id = R.id.two_left_text4;
      TextView twoLeftText4 = ViewBindings.findChildViewById(rootView, id);
      if (twoLeftText4 == null) {
        break missingId;
      }

      id = R.id.two_left_text5;
      TextView twoLeftText5 = ViewBindings.findChildViewById(rootView, id);
      if (twoLeftText5 == null) {
        break missingId;
      }

      id = R.id.two_right_text1;
      // The lookup returns whatever type is assigned to it. If two_right_text1 were a different
      // widget, this assignment would throw ClassCastException instead of breaking out with a
      // missing-id message.
      RoundedImageView twoRightText1 = ViewBindings.findChildViewById(rootView, id);
      if (twoRightText1 == null) {
        break missingId;
      }

      id = R.id.two_right_text2;
      EditText twoRightText2 = ViewBindings.findChildViewById(rootView, id);
      if (twoRightText2 == null) {
        break missingId;
      }

      id = R.id.two_right_text3;
      EditText twoRightText3 = ViewBindings.findChildViewById(rootView, id);
      if (twoRightText3 == null) {
        break missingId;
      }

      id = R.id.two_right_text5;
      TextView twoRightText5 = ViewBindings.findChildViewById(rootView, id);
      if (twoRightText5 == null) {
        break missingId;
      }

      id = R.id.two_view_1;
      RelativeLayout twoView1 = ViewBindings.findChildViewById(rootView, id);
      if (twoView1 == null) {
        break missingId;
      }

      id = R.id.two_view_2;
      RelativeLayout twoView2 = ViewBindings.findChildViewById(rootView, id);
      if (twoView2 == null) {
        break missingId;
      }

      id = R.id.two_view_3;
      RelativeLayout twoView3 = ViewBindings.findChildViewById(rootView, id);
      if (twoView3 == null) {
        break missingId;
      }

      id = R.id.two_view_4;
      RelativeLayout twoView4 = ViewBindings.findChildViewById(rootView, id);
      if (twoView4 == null) {
        break missingId;
      }

      id = R.id.two_view_5;
      RelativeLayout twoView5 = ViewBindings.findChildViewById(rootView, id);
      if (twoView5 == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new InfoTopviewLayoutBinding((LinearLayout) rootView, fengexianT1, fengexianT2,
          fengexianT3, fengexianT4, genderVeiw, girlText, selectGirlImage, selectSonImage, sonText,
          twoJtImage1, twoLeftText1, twoLeftText2, twoLeftText3, twoLeftText4, twoLeftText5,
          twoRightText1, twoRightText2, twoRightText3, twoRightText5, twoView1, twoView2, twoView3,
          twoView4, twoView5);
    }
    // getResourceName gives the id's package:type/entry name. The NullPointerException carries
    // that name so the failure points to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
