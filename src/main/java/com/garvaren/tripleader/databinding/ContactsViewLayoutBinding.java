/*
 * Holds the views of one inflated contacts_view_layout tree: a LinearLayout root, an ImageView and
 * a RecyclerView. Both inflate overloads hand the new tree to bind, which finds each child by ID
 * and either builds the holder or throws, so every field of a returned instance is non-null.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

/**
 * ContactsViewLayoutBinding ContactsView 布局绑定类。{@link R.layout#contacts_view_layout}
 */
public final class ContactsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBlack;

  @NonNull
  public final RecyclerView tableContacts;

  private ContactsViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBlack,
      @NonNull RecyclerView tableContacts) {
    this.rootView = rootView;
    this.closeBlack = closeBlack;
    this.tableContacts = tableContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which is what bind needs,
    // while the parent still supplies layout params; attaching happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.contacts_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break reports that one; a tree that has close_black but
    // lacks table_contacts throws naming table_contacts.
    missingId: {
      id = R.id.close_black;
      ImageView closeBlack = ViewBindings.findChildViewById(rootView, id);
      if (closeBlack == null) {
        break missingId;
      }

      id = R.id.table_contacts;
      RecyclerView tableContacts = ViewBindings.findChildViewById(rootView, id);
      if (tableContacts == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after both
      // lookups have succeeded.
      return new ContactsViewLayoutBinding((LinearLayout) rootView, closeBlack, tableContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
