/*
 * Holds typed references to the five required children of the bill_item_layout resource: one
 * LinearLayout and four TextViews under a LinearLayout root. inflate produces the tree and passes
 * its root to bind, which checks each ID in turn. bind returns a binding only when all five are
 * present; otherwise it throws with the name of the first absent ID. Views are only looked up
 * here, and no text is set.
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

public final class BillItemLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fengexianBillItem;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private BillItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fengexianBillItem, @NonNull TextView orderNumber,
      @NonNull TextView priceText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.fengexianBillItem = fengexianBillItem;
    this.orderNumber = orderNumber;
    this.priceText = priceText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller gets a detached view and must add getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so bind always receives the inflated root, not
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bill_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.fengexian_billItem;
      // findChildViewById has a generic return type, so a view that has this ID but is of another
      // class fails the implicit cast with ClassCastException, not with the missing-ID message.
      LinearLayout fengexianBillItem = ViewBindings.findChildViewById(rootView, id);
      if (fengexianBillItem == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five lookups have succeeded by now; the root is cast to LinearLayout, which throws if
      // the layout's root is of another class.
      return new BillItemLayoutBinding((LinearLayout) rootView, fengexianBillItem, orderNumber,
          priceText, timeText, titleText);
    }
    // If price_text is missing, the first two lookups passed and id holds R.id.price_text.
    // time_text and title_text are then never searched, and only price_text is named in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
