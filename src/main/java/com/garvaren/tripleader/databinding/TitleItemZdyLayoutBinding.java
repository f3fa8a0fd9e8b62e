/*
 * Binds the title_item_zdy_layout resource, a ConstraintLayout root with a plain TextView and a
 * TabColorTextView from the tab library. Inflation passes the root to bind. Bind resolves both
 * children by id and builds the binding, or throws naming the first one it cannot find.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.zhengsr.tablib.view.TabColorTextView;

public final class TitleItemZdyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMsg;

  /**
   * Typed as TabColorTextView, so the view found under item_text must be of that class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TabColorTextView itemText;

  private TitleItemZdyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemMsg,
      @NonNull TabColorTextView itemText) {
    this.rootView = rootView;
    this.itemMsg = itemMsg;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemZdyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, attaches by hand only when attachToParent is true, and binds the root
   * either way.
   */
  @NonNull
  public static TitleItemZdyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_item_zdy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the report: item_msg is checked first, so if both views are absent the
   * message names item_msg.
   */
  @NonNull
  public static TitleItemZdyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_msg;
      TextView itemMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemMsg == null) {
        break missingId;
      }

      id = R.id.item_text;
      TabColorTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or the cast
      // fails.
      return new TitleItemZdyLayoutBinding((ConstraintLayout) rootView, itemMsg, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
