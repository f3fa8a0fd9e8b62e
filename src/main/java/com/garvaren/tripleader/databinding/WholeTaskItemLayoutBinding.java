/*
 * Binds whole_task_item_layout, whose LinearLayout root holds two nested item layouts and a
 * TriangleView. bind finds the TaskType_View1 and TaskType_View2 children and passes each to the
 * matching child binding's bind. One call therefore resolves the views of all three layouts, and
 * it fails if any of them lacks a required view. The nested views are reached through
 * TaskTypeView1 and TaskTypeView2.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.TriangleView;

public final class WholeTaskItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound on the TaskType_View1 subtree, so ids shared with the second item, such as topview,
   * resolve inside this subtree only.
   */
  @NonNull
  public final WholeTaskItem1LayoutBinding TaskTypeView1;

  @NonNull
  public final WholeTaskItem2LayoutBinding TaskTypeView2;

  @NonNull
  public final TriangleView sanjiaoView;

  private WholeTaskItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WholeTaskItem1LayoutBinding TaskTypeView1,
      @NonNull WholeTaskItem2LayoutBinding TaskTypeView2, @NonNull TriangleView sanjiaoView) {
    this.rootView = rootView;
    this.TaskTypeView1 = TaskTypeView1;
    this.TaskTypeView2 = TaskTypeView2;
    this.sanjiaoView = sanjiaoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WholeTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WholeTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.whole_task_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WholeTaskItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.TaskType_View1;
      View TaskTypeView1 = ViewBindings.findChildViewById(rootView, id);
      if (TaskTypeView1 == null) {
        break missingId;
      }
      // The nested bind runs before TaskType_View2 is even looked up, and throws its own
      // NullPointerException for a view missing inside it. If the first item lacks right_8 and
      // TaskType_View2 is also absent, the error names right_8.
      WholeTaskItem1LayoutBinding binding_TaskTypeView1 = WholeTaskItem1LayoutBinding.bind(TaskTypeView1);

      id = R.id.TaskType_View2;
      View TaskTypeView2 = ViewBindings.findChildViewById(rootView, id);
      if (TaskTypeView2 == null) {
        break missingId;
      }
      WholeTaskItem2LayoutBinding binding_TaskTypeView2 = WholeTaskItem2LayoutBinding.bind(TaskTypeView2);

      // Checked only after both nested bindings have been built.
      id = R.id.sanjiao_view;
      TriangleView sanjiaoView = ViewBindings.findChildViewById(rootView, id);
      if (sanjiaoView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WholeTaskItemLayoutBinding((LinearLayout) rootView, binding_TaskTypeView1,
          binding_TaskTypeView2, sanjiaoView);
    }
    // Names only ids checked in this method. Failures inside the nested layouts throw from their
    // own bind before reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
