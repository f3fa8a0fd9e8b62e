/*
 * Binds the system_message_item_layout tree: a root LinearLayout plus eight required descendants
 * held in public final fields, one of them an EasySwipeMenuLayout from the swipe-menu library.
 * Both inflate overloads funnel into bind, which is the only caller of the private constructor, so
 * every field of an instance is non-null. bind checks the children in a fixed order and reports
 * only the first one it cannot find.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.garvaren.tripleader.R;

public final class SystemMessageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView UNREADMsg;

  @NonNull
  public final TextView deleteTitle;

  @NonNull
  public final EasySwipeMenuLayout easySwipeMenuLayout;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView magTime;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final LinearLayout rightDelete;

  private SystemMessageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView UNREADMsg, @NonNull TextView deleteTitle,
      @NonNull EasySwipeMenuLayout easySwipeMenuLayout, @NonNull LinearLayout itemView,
      @NonNull TextView magTime, @NonNull TextView msgContent, @NonNull TextView msgTitle,
      @NonNull LinearLayout rightDelete) {
    this.rootView = rootView;
    this.UNREADMsg = UNREADMsg;
    this.deleteTitle = deleteTitle;
    this.easySwipeMenuLayout = easySwipeMenuLayout;
    this.itemView = itemView;
    this.magTime = magTime;
    this.msgContent = msgContent;
    this.msgTitle = msgTitle;
    this.rightDelete = rightDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Attaching is a separate addView
    // step, so the root passed to bind is the inflated view in both cases.
    View root = inflater.inflate(R.layout.system_message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if UNREAD_msg,
      // delete_title and easySwipeMenuLayout are found but item_view is not, the break leaves id
      // set to item_view and the exception names it. mag_time, msg_content, msg_title and
      // right_delete are then never searched.
      id = R.id.UNREAD_msg;
      ImageView UNREADMsg = ViewBindings.findChildViewById(rootView, id);
      if (UNREADMsg == null) {
        break missingId;
      }

      id = R.id.delete_title;
      TextView deleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitle == null) {
        break missingId;
      }

      id = R.id.easySwipeMenuLayout;
      // findChildViewById is generic, so a view that has this id but is not an EasySwipeMenuLayout
      // fails at this assignment with ClassCastException rather than with the missing-view error.
      EasySwipeMenuLayout easySwipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (easySwipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.mag_time;
      TextView magTime = ViewBindings.findChildViewById(rootView, id);
      if (magTime == null) {
        break missingId;
      }

      id = R.id.msg_content;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.right_delete;
      LinearLayout rightDelete = ViewBindings.findChildViewById(rootView, id);
      if (rightDelete == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found. A root of
      // another type therefore fails after, not before, any missing-child check.
      return new SystemMessageItemLayoutBinding((LinearLayout) rootView, UNREADMsg, deleteTitle,
          easySwipeMenuLayout, itemView, magTime, msgContent, msgTitle, rightDelete);
    }
    // Converts the id of the first missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
