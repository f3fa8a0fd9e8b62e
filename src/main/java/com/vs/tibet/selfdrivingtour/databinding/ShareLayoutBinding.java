/*
 * Gives typed access to four TextView children of the share_layout layout. Inflation through
 * either inflate overload ends in bind, which finds share_cancel, share_title, wechat_share and
 * wechat_share_circle in that order and throws on the first one absent.
 */
package com.vs.tibet.selfdrivingtour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vs.tibet.selfdrivingtour.R;

public final class ShareLayoutBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView wechatShare;

  @NonNull
  public final TextView wechatShareCircle;

  private ShareLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shareCancel,
      @NonNull TextView shareTitle, @NonNull TextView wechatShare,
      @NonNull TextView wechatShareCircle) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareTitle = shareTitle;
    this.wechatShare = wechatShare;
    this.wechatShareCircle = wechatShareCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only uses parent for layout params; addView below attaches the root when asked, and parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookup order fixes which id is reported when several are missing: if both share_title
    // and wechat_share are absent, the break happens at share_title and only that id is named.
    missingId: {
      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.wechat_share;
      TextView wechatShare = ViewBindings.findChildViewById(rootView, id);
      if (wechatShare == null) {
        break missingId;
      }

      id = R.id.wechat_share_circle;
      TextView wechatShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (wechatShareCircle == null) {
        break missingId;
      }

      // Reached only after all four lookups found their views, so no field of the binding is null.
      return new ShareLayoutBinding((ConstraintLayout) rootView, shareCancel, shareTitle,
          wechatShare, wechatShareCircle);
    }
    // getResourceName gives a name of the form package:id/entry, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
