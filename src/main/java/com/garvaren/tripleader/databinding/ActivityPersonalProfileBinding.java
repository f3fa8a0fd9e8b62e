/*
 * Holds typed references to the views of R.layout.activity_personal_profile, whose root is a
 * LinearLayout. Callers get an instance from inflate, which builds the view tree and passes it to
 * bind, or they call bind directly on a tree they already have. bind finds each required child by
 * id and either returns the filled binding or throws when one is absent. Every field is final, so
 * the references are fixed once bind succeeds.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;

public final class ActivityPersonalProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText jianjieTitle;

  @NonNull
  public final TextView lengthTitle;

  @NonNull
  public final Button tijiaoBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout zTopViewWhite;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ActivityPersonalProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText jianjieTitle, @NonNull TextView lengthTitle, @NonNull Button tijiaoBtn,
      @NonNull TitleBar titleBar, @NonNull RelativeLayout zTopViewWhite) {
    this.rootView = rootView;
    this.jianjieTitle = jianjieTitle;
    this.lengthTitle = lengthTitle;
    this.tijiaoBtn = tijiaoBtn;
    this.titleBar = titleBar;
    this.zTopViewWhite = zTopViewWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false but still passes parent, so the root gets layout params built
   * for that parent; the root is then added by hand when attachToParent is true, and in that case
   * parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing id. For example, if length_title is absent, jianjie_title is found, id
    // becomes R.id.length_title, and the break skips tijiao_btn and the rest, so the message names
    // length_title.
    missingId: {
      id = R.id.jianjie_title;
      EditText jianjieTitle = ViewBindings.findChildViewById(rootView, id);
      if (jianjieTitle == null) {
        break missingId;
      }

      id = R.id.length_title;
      TextView lengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (lengthTitle == null) {
        break missingId;
      }

      id = R.id.tijiao_btn;
      Button tijiaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tijiaoBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.z_top_view_white;
      RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
      if (zTopViewWhite == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityPersonalProfileBinding((LinearLayout) rootView, jianjieTitle, lengthTitle,
          tijiaoBtn, titleBar, zTopViewWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
