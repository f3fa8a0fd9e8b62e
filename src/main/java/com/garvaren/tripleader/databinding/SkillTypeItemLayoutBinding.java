/*
 * Binds skill_type_item_layout, a LinearLayout root holding a nested LinearLayout and a TextView
 * that must both be present. Both inflate overloads lead to bind, which looks up the two children
 * in order. bind throws, naming the first absent ID, before any binding is built.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class SkillTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested LinearLayout with ID skill_itemView, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout skillItemView;

  @NonNull
  public final TextView skillItemViewTitle;

  private SkillTypeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skillItemView, @NonNull TextView skillItemViewTitle) {
    this.rootView = rootView;
    this.skillItemView = skillItemView;
    this.skillItemViewTitle = skillItemViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only on request, then binds it.
   */
  @NonNull
  public static SkillTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params.
    View root = inflater.inflate(R.layout.skill_type_item_layout, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillTypeItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // skill_itemView is checked before skill_itemView_title, so if both are absent the message
    // names skill_itemView.
    missingId: {
      id = R.id.skill_itemView;
      LinearLayout skillItemView = ViewBindings.findChildViewById(rootView, id);
      if (skillItemView == null) {
        break missingId;
      }

      id = R.id.skill_itemView_title;
      TextView skillItemViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (skillItemViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SkillTypeItemLayoutBinding((LinearLayout) rootView, skillItemView,
          skillItemViewTitle);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
