/*
 * Binds scrollview_web_layout, whose LinearLayout root must contain a WebView with the ID
 * scrllWebView. inflate builds the view tree, and bind confirms that the WebView exists before
 * returning the wrapper. The WebView is then reached through the public field.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

public final class ScrollviewWebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The WebView found under the root; it is non-null in every returned binding.
   */
  @NonNull
  public final WebView scrllWebView;

  private ScrollviewWebLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebView scrllWebView) {
    this.rootView = rootView;
    this.scrllWebView = scrllWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollviewWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only on request, then binds the result.
   */
  @NonNull
  public static ScrollviewWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done explicitly below.
    View root = inflater.inflate(R.layout.scrollview_web_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollviewWebLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // A missing WebView breaks out to the throw, with id still set to R.id.scrllWebView.
    missingId: {
      id = R.id.scrllWebView;
      WebView scrllWebView = ViewBindings.findChildViewById(rootView, id);
      if (scrllWebView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ScrollviewWebLayoutBinding((LinearLayout) rootView, scrllWebView);
    }
    // Converts the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
