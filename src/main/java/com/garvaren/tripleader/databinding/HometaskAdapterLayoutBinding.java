/*
 * Binds the hometask_adapter_layout layout: a LinearLayout root with a title, six right-column
 * TextViews, a taskType_1 container and an included hometask_adapter_layout_2 block. The included
 * block's root is found by id TaskType_View2 and passed to HometaskAdapterLayout2Binding.bind, so
 * its views are reached through the TaskTypeView2 field. Both inflate overloads delegate to bind,
 * which returns only when every required view, including those inside the included block, exists.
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

public final class HometaskAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View. Its getRoot returns the TaskType_View2 view itself.
   */
  @NonNull
  public final HometaskAdapterLayout2Binding TaskTypeView2;

  @NonNull
  public final TextView Title1;

  @NonNull
  public final TextView right0;

  @NonNull
  public final TextView right1;

  @NonNull
  public final TextView right2;

  @NonNull
  public final TextView right3;

  @NonNull
  public final TextView right4;

  @NonNull
  public final TextView right5;

  @NonNull
  public final LinearLayout taskType1;

  /**
   * Private. bind is the only caller, and it passes only non-null values.
   */
  private HometaskAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HometaskAdapterLayout2Binding TaskTypeView2, @NonNull TextView Title1,
      @NonNull TextView right0, @NonNull TextView right1, @NonNull TextView right2,
      @NonNull TextView right3, @NonNull TextView right4, @NonNull TextView right5,
      @NonNull LinearLayout taskType1) {
    this.rootView = rootView;
    this.TaskTypeView2 = TaskTypeView2;
    this.Title1 = Title1;
    this.right0 = right0;
    this.right1 = right1;
    this.right2 = right2;
    this.right3 = right3;
    this.right4 = right4;
    this.right5 = right5;
    this.taskType1 = taskType1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HometaskAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-generated LayoutParams, so the caller must
    // supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HometaskAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so the root's LayoutParams match that parent, but it
    // is not attached. The addView below attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hometask_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HometaskAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // TaskType_View2 is checked first and its nested bind runs at once. A view absent inside that
    // block therefore throws from HometaskAdapterLayout2Binding, with that block's id, before
    // Title_1 or any right_ view is examined.
    missingId: {
      id = R.id.TaskType_View2;
      View TaskTypeView2 = ViewBindings.findChildViewById(rootView, id);
      if (TaskTypeView2 == null) {
        break missingId;
      }
      HometaskAdapterLayout2Binding binding_TaskTypeView2 = HometaskAdapterLayout2Binding.bind(TaskTypeView2);

      id = R.id.Title_1;
      TextView Title1 = ViewBindings.findChildViewById(rootView, id);
      if (Title1 == null) {
        break missingId;
      }

      // right_0 through right_5 are checked in ascending order. If right_2 and right_4 are both
      // absent, the message names right_2.
      id = R.id.right_0;
      TextView right0 = ViewBindings.findChildViewById(rootView, id);
      if (right0 == null) {
        break missingId;
      }

      id = R.id.right_1;
      TextView right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.right_2;
      TextView right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right_3;
      TextView right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.right_4;
      TextView right4 = ViewBindings.findChildViewById(rootView, id);
      if (right4 == null) {
        break missingId;
      }

      id = R.id.right_5;
      TextView right5 = ViewBindings.findChildViewById(rootView, id);
      if (right5 == null) {
        break missingId;
      }

      id = R.id.taskType_1;
      LinearLayout taskType1 = ViewBindings.findChildViewById(rootView, id);
      if (taskType1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose top element is another type fails here
      // with ClassCastException even though every child was found.
      return new HometaskAdapterLayoutBinding((LinearLayout) rootView, binding_TaskTypeView2,
          Title1, right0, right1, right2, right3, right4, right5, taskType1);
    }
    // Turns the saved id into its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
