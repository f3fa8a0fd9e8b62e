/*
 * Gives typed access to nine child views of the activity_carpingpai layout under a RelativeLayout
 * root, among them a ClearEditText, a RecyclerView and a SideBar. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves every child by ID and only then calls the
 * private constructor, so each public field is set once and is non-null for the holder's lifetime.
 * getRoot returns the same root object that bind received, cast to RelativeLayout.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.MyFile.CarFile.carSelectFile.ClearEditText;
import com.garvaren.tripleader.MyFile.CarFile.carSelectFile.SideBar;
import com.garvaren.tripleader.R;

public final class ActivityCarpingpaiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout even
   * though bind accepts any View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView cancelText;

  /**
   * This is a plain TextView found by R.id.dialog, part of the same view tree as the other fields.
   */
  @NonNull
  public final TextView dialog;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIamgeR;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  private ActivityCarpingpaiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView cancelText, @NonNull TextView dialog, @NonNull ClearEditText filterEdit,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIamgeR,
      @NonNull SideBar sideBar, @NonNull LinearLayout topView,
      @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cancelText = cancelText;
    this.dialog = dialog;
    this.filterEdit = filterEdit;
    this.recyclerView = recyclerView;
    this.searchIamgeR = searchIamgeR;
    this.sideBar = sideBar;
    this.topView = topView;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarpingpaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarpingpaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters to the inflated root; attaching is
    // always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_carpingpai, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarpingpaiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      // The field is typed as the app's ClearEditText, so the view with ID filter_edit must be
      // that class or a subclass. findChildViewById returns through an unchecked generic, so a
      // different widget type fails with ClassCastException at this assignment.
      ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_iamgeR;
      ImageView searchIamgeR = ViewBindings.findChildViewById(rootView, id);
      if (searchIamgeR == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Arguments follow the same order as the constructor's parameters; two ImageView and two
      // TextView parameters share types, so swapping them would still compile but wire fields to
      // the wrong views.
      return new ActivityCarpingpaiBinding((RelativeLayout) rootView, backImage, cancelText, dialog,
          filterEdit, recyclerView, searchIamgeR, sideBar, topView, zTopViewWhite);
    }
    // Lookups stop at the first absent view, so if both cancel_text and sideBar are missing, only
    // cancel_text is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
