/*
 * Holds typed references to the five required child views of the bill_info_item_layout resource,
 * whose root is a LinearLayout. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find. The constructor is private, so bind is the only way to
 * get an instance.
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

public final class BillInfoItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Its type is LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fengexianBill1;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView rightJt;

  private BillInfoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fengexianBill1, @NonNull ImageView leftImage,
      @NonNull TextView leftTitle, @NonNull TextView priceText, @NonNull ImageView rightJt) {
    this.rootView = rootView;
    this.fengexianBill1 = fengexianBill1;
    this.leftImage = leftImage;
    this.leftTitle = leftTitle;
    this.priceText = priceText;
    this.rightJt = rightJt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout params from, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because attaching here
    // would return parent instead of the layout's own root, and bind needs that root. addView then
    // attaches the root by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bill_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillInfoItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.fengexian_bill1;
      LinearLayout fengexianBill1 = ViewBindings.findChildViewById(rootView, id);
      if (fengexianBill1 == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.right_jt;
      ImageView rightJt = ViewBindings.findChildViewById(rootView, id);
      if (rightJt == null) {
        break missingId;
      }

      // The cast comes only after every child is found. A root of another class with all children
      // present fails here with ClassCastException, not with the missing-ID message.
      return new BillInfoItemLayoutBinding((LinearLayout) rootView, fengexianBill1, leftImage,
          leftTitle, priceText, rightJt);
    }
    // Reached only through a break. For example, if left_image is absent, fengexian_bill1 was
    // already found and id still holds R.id.left_image, so the message ends with that resource's
    // full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
