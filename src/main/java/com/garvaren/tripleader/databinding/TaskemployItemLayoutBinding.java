/*
 * Holds typed references to the views of the taskemploy_item_layout resource, whose root is a
 * ScrollView, so callers can reach them without their own findViewById calls. Both inflate
 * overloads inflate that layout and pass the root to bind. Bind looks up each required child by
 * id, binds the two included sub-layouts through their own binding classes, and only then calls
 * the private constructor. All fields are final and set once, so an instance stays tied to the
 * view tree it was bound from. A missing child makes bind throw instead of returning a partly
 * filled object.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.TriangleView;

public final class TaskemployItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ScrollView because bind
   * casts the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView Title;

  @NonNull
  public final RelativeLayout connectView;

  @NonNull
  public final ImageView copyImage0;

  @NonNull
  public final ImageView dialBusinessPhone4;

  @NonNull
  public final RelativeLayout dialBusinessPhone4View;

  @NonNull
  public final RelativeLayout dialPhoneTask1;

  @NonNull
  public final ImageView dialPhoneTask1Image;

  /**
   * A binding for the included sub-layout rather than a raw view; bind builds it from the
   * include's root with ItemScrollviewLayoutBinding.bind, so that layout's own children are
   * checked at that point too.
   */
  @NonNull
  public final ItemScrollviewLayoutBinding itemScrollviewLayout;

  @NonNull
  public final LinearLayout lianxikerenView;

  @NonNull
  public final LinearLayout lianxishangjiaView;

  @NonNull
  public final TextView right0;

  @NonNull
  public final TextView right1;

  @NonNull
  public final TextView right2;

  @NonNull
  public final TextView right3;

  @NonNull
  public final TextView right4;

  @NonNull
  public final TextView right5;

  @NonNull
  public final TextView right6;

  @NonNull
  public final TextView right61;

  @NonNull
  public final TextView right7;

  @NonNull
  public final TextView right8;

  @NonNull
  public final TriangleView sanjiaoView;

  @NonNull
  public final WebView scrllWebView;

  @NonNull
  public final LinearLayout scrollviewWebLayout;

  /**
   * Also a nested binding, built from the view found under taskemploy_item_2_layout in the same
   * way as itemScrollviewLayout.
   */
  @NonNull
  public final TaskemployItem2LayoutBinding taskemployItem2Layout;

  @NonNull
  public final LinearLayout topview;

  @NonNull
  public final RelativeLayout zongTopview;

  /**
   * Private, so bind is the only way to create an instance, and it gets here only after every
   * lookup has returned a view, which is why each parameter can carry NonNull.
   */
  private TaskemployItemLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView Title,
      @NonNull RelativeLayout connectView, @NonNull ImageView copyImage0,
      @NonNull ImageView dialBusinessPhone4, @NonNull RelativeLayout dialBusinessPhone4View,
      @NonNull RelativeLayout dialPhoneTask1, @NonNull ImageView dialPhoneTask1Image,
      @NonNull ItemScrollviewLayoutBinding itemScrollviewLayout,
      @NonNull LinearLayout lianxikerenView, @NonNull LinearLayout lianxishangjiaView,
      @NonNull TextView right0, @NonNull TextView right1, @NonNull TextView right2,
      @NonNull TextView right3, @NonNull TextView right4, @NonNull TextView right5,
      @NonNull TextView right6, @NonNull TextView right61, @NonNull TextView right7,
      @NonNull TextView right8, @NonNull TriangleView sanjiaoView, @NonNull WebView scrllWebView,
      @NonNull LinearLayout scrollviewWebLayout,
      @NonNull TaskemployItem2LayoutBinding taskemployItem2Layout, @NonNull LinearLayout topview,
      @NonNull RelativeLayout zongTopview) {
    this.rootView = rootView;
    this.Title = Title;
    this.connectView = connectView;
    this.copyImage0 = copyImage0;
    this.dialBusinessPhone4 = dialBusinessPhone4;
    this.dialBusinessPhone4View = dialBusinessPhone4View;
    this.dialPhoneTask1 = dialPhoneTask1;
    this.dialPhoneTask1Image = dialPhoneTask1Image;
    this.itemScrollviewLayout = itemScrollviewLayout;
    this.lianxikerenView = lianxikerenView;
    this.lianxishangjiaView = lianxishangjiaView;
    this.right0 = right0;
    this.right1 = right1;
    this.right2 = right2;
    this.right3 = right3;
    this.right4 = right4;
    this.right5 = right5;
    this.right6 = right6;
    this.right61 = right61;
    this.right7 = right7;
    this.right8 = right8;
    this.sanjiaoView = sanjiaoView;
    this.scrllWebView = scrllWebView;
    this.scrollviewWebLayout = scrollviewWebLayout;
    this.taskemployItem2Layout = taskemployItem2Layout;
    this.topview = topview;
    this.zongTopview = zongTopview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: it passes a null parent and false, so the caller must add
   * getRoot to a container later if it is to be shown.
   */
  @NonNull
  public static TaskemployItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so a non-null parent only supplies layout
   * parameters. The root is then added by hand when attachToParent is true, and that path calls
   * parent.addView, so parent must be non-null whenever attachToParent is true. Attached or not,
   * the root is always handed to bind.
   */
  @NonNull
  public static TaskemployItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.taskemploy_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an already inflated tree onto a binding. The lookups run inside the labeled block in a
   * fixed order, and each assigns id before it searches. When a lookup returns null, the break
   * leaves id holding the first missing id, and the code after the block reports that id; later
   * lookups never run.
   */
  @NonNull
  public static TaskemployItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.Title;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. It
      // returns null when nothing matches or when rootView is not a ViewGroup, and in that second
      // case this first lookup already fails and Title is the id reported.
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.connect_view;
      RelativeLayout connectView = ViewBindings.findChildViewById(rootView, id);
      if (connectView == null) {
        break missingId;
      }

      id = R.id.copy_Image0;
      ImageView copyImage0 = ViewBindings.findChildViewById(rootView, id);
      if (copyImage0 == null) {
        break missingId;
      }

      id = R.id.dial_business_phone_4;
      ImageView dialBusinessPhone4 = ViewBindings.findChildViewById(rootView, id);
      if (dialBusinessPhone4 == null) {
        break missingId;
      }

      id = R.id.dial_business_phone_4View;
      RelativeLayout dialBusinessPhone4View = ViewBindings.findChildViewById(rootView, id);
      if (dialBusinessPhone4View == null) {
        break missingId;
      }

      id = R.id.dial_phone_task1;
      RelativeLayout dialPhoneTask1 = ViewBindings.findChildViewById(rootView, id);
      if (dialPhoneTask1 == null) {
        break missingId;
      }

      id = R.id.dial_phone_task1_image;
      ImageView dialPhoneTask1Image = ViewBindings.findChildViewById(rootView, id);
      if (dialPhoneTask1Image == null) {
        break missingId;
      }

      id = R.id.item_scrollview_layout;
      View itemScrollviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollviewLayout == null) {
        break missingId;
      }
      // Runs only after the include itself was found. ItemScrollviewLayoutBinding.bind checks its
      // own children and may throw for one of them before the remaining lookups in this method are
      // made.
      ItemScrollviewLayoutBinding binditemScrollviewLayout = ItemScrollviewLayoutBinding.bind(itemScrollviewLayout);

      id = R.id.lianxikeren_view;
      LinearLayout lianxikerenView = ViewBindings.findChildViewById(rootView, id);
      if (lianxikerenView == null) {
        break missingId;
      }

      id = R.id.lianxishangjia_view;
      LinearLayout lianxishangjiaView = ViewBindings.findChildViewById(rootView, id);
      if (lianxishangjiaView == null) {
        break missingId;
      }

      id = R.id.right_0;
      TextView right0 = ViewBindings.findChildViewById(rootView, id);
      if (right0 == null) {
        break missingId;
      }

      id = R.id.right_1;
      TextView right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.right_2;
      TextView right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right_3;
      TextView right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.right_4;
      TextView right4 = ViewBindings.findChildViewById(rootView, id);
      if (right4 == null) {
        break missingId;
      }

      id = R.id.right_5;
      TextView right5 = ViewBindings.findChildViewById(rootView, id);
      if (right5 == null) {
        break missingId;
      }

      id = R.id.right_6;
      TextView right6 = ViewBindings.findChildViewById(rootView, id);
      if (right6 == null) {
        break missingId;
      }

      id = R.id.right_6_1;
      TextView right61 = ViewBindings.findChildViewById(rootView, id);
      if (right61 == null) {
        break missingId;
      }

      id = R.id.right_7;
      TextView right7 = ViewBindings.findChildViewById(rootView, id);
      if (right7 == null) {
        break missingId;
      }

      id = R.id.right_8;
      TextView right8 = ViewBindings.findChildViewById(rootView, id);
      if (right8 == null) {
        break missingId;
      }

      id = R.id.sanjiao_view;
      TriangleView sanjiaoView = ViewBindings.findChildViewById(rootView, id);
      if (sanjiaoView == null) {
        break missingId;
      }

      id = R.id.scrllWebView;
      WebView scrllWebView = ViewBindings.findChildViewById(rootView, id);
      if (scrllWebView == null) {
        break missingId;
      }

      id = R.id.scrollview_web_layout;
      LinearLayout scrollviewWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewWebLayout == null) {
        break missingId;
      }

      id = R.id.taskemploy_item_2_layout;
      View taskemployItem2Layout = ViewBindings.findChildViewById(rootView, id);
      if (taskemployItem2Layout == null) {
        break missingId;
      }
      // Same pattern as the first include: the nested bind runs only once the included root
      // exists, and it may throw on its own children before topview and zong_topview are looked
      // up.
      TaskemployItem2LayoutBinding binditaskemployItem2Layout = TaskemployItem2LayoutBinding.bind(taskemployItem2Layout);

      id = R.id.topview;
      LinearLayout topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.zong_topview;
      RelativeLayout zongTopview = ViewBindings.findChildViewById(rootView, id);
      if (zongTopview == null) {
        break missingId;
      }

      // Reached only when all lookups passed. The cast assumes the bound root is a ScrollView;
      // binding a tree whose root is another type fails here with a ClassCastException even though
      // every child was found.
      return new TaskemployItemLayoutBinding((ScrollView) rootView, Title, connectView, copyImage0,
          dialBusinessPhone4, dialBusinessPhone4View, dialPhoneTask1, dialPhoneTask1Image,
          binditemScrollviewLayout, lianxikerenView, lianxishangjiaView, right0, right1, right2,
          right3, right4, right5, right6, right61, right7, right8, sanjiaoView, scrllWebView,
          scrollviewWebLayout, binditaskemployItem2Layout, topview, zongTopview);
    }
    // Turns the recorded id into its full resource name. For example, if right_3 is the first view
    // not found, id still holds R.id.right_3 and the message ends in id/right_3, telling a
    // maintainer which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
