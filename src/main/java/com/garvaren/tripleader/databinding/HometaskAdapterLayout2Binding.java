/*
 * Binds the hometask_adapter_layout_2 layout, whose root is a LinearLayout. It exposes a title
 * TextView, four right-column TextViews, a Button and two container layouts as final fields.
 * Inflation goes through bind, which looks up each child by id in a fixed order and throws on the
 * first one that is absent. HometaskAdapterLayoutBinding calls this bind on its TaskType_View2
 * child, so this class also serves as the nested binding inside that layout.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class HometaskAdapterLayout2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to LinearLayout, so the layout's top element
   * has to be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Title2;

  @NonNull
  public final TextView right02;

  @NonNull
  public final TextView right12;

  @NonNull
  public final TextView right22;

  @NonNull
  public final TextView right32;

  /**
   * Typed as Button, unlike the right-column TextViews, because bind requests text_state_Right_2
   * as a Button. A different widget type under that id fails at the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final Button textStateRight2;

  @NonNull
  public final LinearLayout topview;

  @NonNull
  public final RelativeLayout zongTopview2;

  /**
   * Private. bind is the only caller, and it passes only views it has already found.
   */
  private HometaskAdapterLayout2Binding(@NonNull LinearLayout rootView, @NonNull TextView Title2,
      @NonNull TextView right02, @NonNull TextView right12, @NonNull TextView right22,
      @NonNull TextView right32, @NonNull Button textStateRight2, @NonNull LinearLayout topview,
      @NonNull RelativeLayout zongTopview2) {
    this.rootView = rootView;
    this.Title2 = Title2;
    this.right02 = right02;
    this.right12 = right12;
    this.right22 = right22;
    this.right32 = right32;
    this.textStateRight2 = textStateRight2;
    this.topview = topview;
    this.zongTopview2 = zongTopview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HometaskAdapterLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HometaskAdapterLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's LayoutParams. The explicit addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hometask_adapter_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HometaskAdapterLayout2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // absent view. For example, if right_1_2 is absent, right_2_2 is never looked up and the
    // message names right_1_2.
    missingId: {
      id = R.id.Title_2;
      TextView Title2 = ViewBindings.findChildViewById(rootView, id);
      if (Title2 == null) {
        break missingId;
      }

      id = R.id.right_0_2;
      TextView right02 = ViewBindings.findChildViewById(rootView, id);
      if (right02 == null) {
        break missingId;
      }

      id = R.id.right_1_2;
      TextView right12 = ViewBindings.findChildViewById(rootView, id);
      if (right12 == null) {
        break missingId;
      }

      id = R.id.right_2_2;
      TextView right22 = ViewBindings.findChildViewById(rootView, id);
      if (right22 == null) {
        break missingId;
      }

      id = R.id.right_3_2;
      TextView right32 = ViewBindings.findChildViewById(rootView, id);
      if (right32 == null) {
        break missingId;
      }

      id = R.id.text_state_Right_2;
      Button textStateRight2 = ViewBindings.findChildViewById(rootView, id);
      if (textStateRight2 == null) {
        break missingId;
      }

      id = R.id.topview;
      LinearLayout topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.zong_topview2;
      RelativeLayout zongTopview2 = ViewBindings.findChildViewById(rootView, id);
      if (zongTopview2 == null) {
        break missingId;
      }

      // All eight children were found, so every constructor argument is non-null. The cast still
      // requires a LinearLayout root.
      return new HometaskAdapterLayout2Binding((LinearLayout) rootView, Title2, right02, right12,
          right22, right32, textStateRight2, topview, zongTopview2);
    }
    // The id is converted to its resource name for the message. Throwing instead of returning null
    // means callers never get a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
