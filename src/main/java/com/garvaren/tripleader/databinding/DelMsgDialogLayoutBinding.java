/*
 * Holds one inflated del_msg_dialog_layout tree: a LinearLayout root and the single required
 * TextView tongzhiTisp. inflate feeds the new tree to bind, which returns a holder only when that
 * child is found and otherwise throws with its resource name.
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

/**
 * DelMsgDialogLayoutBinding 删除对话框布局绑定层
 */
public final class DelMsgDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tongzhiTisp;

  private DelMsgDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tongzhiTisp) {
    this.rootView = rootView;
    this.tongzhiTisp = tongzhiTisp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelMsgDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelMsgDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; getting back the layout root rather
    // than the parent is what lets bind search the right tree, and the addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.del_msg_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelMsgDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tongzhi_tisp;
      TextView tongzhiTisp = ViewBindings.findChildViewById(rootView, id);
      if (tongzhiTisp == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked until this line; a root of another type throws
      // ClassCastException.
      return new DelMsgDialogLayoutBinding((LinearLayout) rootView, tongzhiTisp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
