package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.kongzue.tabbar.TabBarView;

/**
 * A view binding is a utility type that's generated for each .xml layout file
 * that has view binding enabled. It provides direct access to all views in the
 * corresponding layout with a name that follows the XML element id. Its goal
 * is to remove the need to call findViewById often when using view binding, and
 * the coding complexity that can introduce.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of activity_main. It must stay a LinearLayout because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout HomeView;

  @NonNull
  public final RelativeLayout mainPageLayout;

  @NonNull
  public final TabBarView tabbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout HomeView,
      @NonNull RelativeLayout mainPageLayout, @NonNull TabBarView tabbar) {
    this.rootView = rootView;
    this.HomeView = HomeView;
    this.mainPageLayout = mainPageLayout;
    this.tabbar = tabbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root. The optional attach happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of HomeView, main_page_layout or tabbar that is
   * absent under rootView.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.HomeView;
      LinearLayout HomeView = ViewBindings.findChildViewById(rootView, id);
      if (HomeView == null) {
        break missingId;
      }

      id = R.id.main_page_layout;
      RelativeLayout mainPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLayout == null) {
        break missingId;
      }

      id = R.id.tabbar;
      TabBarView tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, HomeView, mainPageLayout, tabbar);
    }
    // getResourceName turns the failed id into a readable package:type/name string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
