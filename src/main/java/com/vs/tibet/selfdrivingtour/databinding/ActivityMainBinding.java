/*
 * Wraps the activity_main layout: a RelativeLayout root holding an AppCompatTextView, a
 * VSMainTabLayout and a ViewPager2. bind looks up the three children by id in a fixed order and
 * throws with the resource name of the first one absent, so a returned binding always has every
 * field set. mainContainer and getRoot return the same root object.
 */
package com.vs.tibet.selfdrivingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.vs.tibet.selfdrivingtour.R;
import com.vs.tibet.selfdrivingtour.main.VSMainTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView customTripButton;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final VSMainTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView customTripButton, @NonNull RelativeLayout mainContainer,
      @NonNull VSMainTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.customTripButton = customTripButton;
    this.mainContainer = mainContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; adding to parent is left to the explicit
    // call below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customTripButton;
      AppCompatTextView customTripButton = ViewBindings.findChildViewById(rootView, id);
      if (customTripButton == null) {
        break missingId;
      }

      // mainContainer is the root itself, so it needs no lookup and cannot be missing; id still
      // holds customTripButton's id here, which is harmless because that view was found.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      VSMainTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, customTripButton, mainContainer,
          tabLayout, viewPager);
    }
    // Only a break lands here, with id set to the failed lookup; for instance a layout lacking
    // viewPager yields a message ending in the resource name of R.id.viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
