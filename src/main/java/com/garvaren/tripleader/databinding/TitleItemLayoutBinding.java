/*
 * Binds the title_item_layout resource, a LinearLayout root with one TextView and one ImageView.
 * The inflate overloads inflate the layout and pass the root to bind. Bind requires both children
 * and builds the binding only when both exist; otherwise it throws with the missing view's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class TitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView employOneText;

  @NonNull
  public final ImageView imageicon;

  private TitleItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView employOneText,
      @NonNull ImageView imageicon) {
    this.rootView = rootView;
    this.employOneText = employOneText;
    this.imageicon = imageicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static TitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TitleItemLayoutBinding.bind(root);
  }

  /**
   * Lookups stop at the first missing id, which stays in id for the message below. For example, if
   * only imageicon is absent, id is R.id.imageicon when the exception is built.
   */
  @NonNull
  public static TitleItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.employ_one_text;
      TextView employOneText = ViewBindings.findChildViewById(rootView, id);
      if (employOneText == null) {
        break missingId;
      }

      id = R.id.imageicon;
      ImageView imageicon = ViewBindings.findChildViewById(rootView, id);
      if (imageicon == null) {
        break missingId;
      }

      // Casting the root assumes it is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new TitleItemLayoutBinding((LinearLayout) rootView, employOneText, imageicon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
