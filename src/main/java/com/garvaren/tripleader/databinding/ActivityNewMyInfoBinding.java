/*
 * Wraps the view tree of the activity_new_my_info layout, whose root is a RelativeLayout, in an
 * object whose final fields point straight at 26 child views, so callers need no repeated id
 * lookups. Both inflate overloads build the tree and then hand its root to bind, which finds each
 * child by id and stops at the first one that is absent. bind can also be called directly on a
 * tree inflated elsewhere. A binding holds only references, so calling bind again on the same tree
 * returns a new object over the same views.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;

public final class ActivityNewMyInfoBinding implements ViewBinding {
    /**
     * Top view of the layout; kept private and exposed only through getRoot, as the ViewBinding
     * contract requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First of five LinearLayouts with ids fengexian_t_1 to fengexian_t_5; the T1 to T5 suffix of
     * each field matches its id.
     */
    @NonNull
    public final LinearLayout fengexianT1;

    @NonNull
    public final LinearLayout fengexianT2;

    @NonNull
    public final LinearLayout fengexianT3;

    @NonNull
    public final LinearLayout fengexianT4;

    @NonNull
    public final LinearLayout fengexianT5;

    /**
     * Button found by id login_out_btn; the binding attaches no listener, so whoever holds this
     * object handles clicks.
     */
    @NonNull
    public final Button loginOutBtn;

    /**
     * TitleBar from the com.hjq.bar library, found by id titleBar; the layout must use this view
     * class under that id or bind fails with a ClassCastException.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * First of six RelativeLayouts with ids view_1 to view_6; view1 to view6, viewLeftText1 to 6
     * and viewRightText1 to 6 share the same numbering.
     */
    @NonNull
    public final RelativeLayout view1;

    @NonNull
    public final RelativeLayout view2;

    @NonNull
    public final RelativeLayout view3;

    @NonNull
    public final RelativeLayout view4;

    @NonNull
    public final RelativeLayout view5;

    @NonNull
    public final RelativeLayout view6;

    /**
     * Six TextViews with ids view_left_text1 to view_left_text6, and below six more with ids
     * view_right_text1 to 6; these ids put no underscore before the digit, unlike view_1.
     */
    @NonNull
    public final TextView viewLeftText1;

    @NonNull
    public final TextView viewLeftText2;

    @NonNull
    public final TextView viewLeftText3;

    @NonNull
    public final TextView viewLeftText4;

    @NonNull
    public final TextView viewLeftText5;

    @NonNull
    public final TextView viewLeftText6;

    @NonNull
    public final TextView viewRightText1;

    @NonNull
    public final TextView viewRightText2;

    @NonNull
    public final TextView viewRightText3;

    @NonNull
    public final TextView viewRightText4;

    @NonNull
    public final TextView viewRightText5;

    @NonNull
    public final TextView viewRightText6;

    /**
     * RelativeLayout found by id z_top_view_white; the other bindings in this package also bind
     * this id, each in its own layout.
     */
    @NonNull
    public final RelativeLayout zTopViewWhite;

    private ActivityNewMyInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout fengexianT1, @NonNull LinearLayout fengexianT2,
            @NonNull LinearLayout fengexianT3, @NonNull LinearLayout fengexianT4,
            @NonNull LinearLayout fengexianT5, @NonNull Button loginOutBtn,
            @NonNull TitleBar titleBar, @NonNull RelativeLayout view1, @NonNull RelativeLayout view2,
            @NonNull RelativeLayout view3, @NonNull RelativeLayout view4,
            @NonNull RelativeLayout view5, @NonNull RelativeLayout view6,
            @NonNull TextView viewLeftText1, @NonNull TextView viewLeftText2,
            @NonNull TextView viewLeftText3, @NonNull TextView viewLeftText4,
            @NonNull TextView viewLeftText5, @NonNull TextView viewLeftText6,
            @NonNull TextView viewRightText1, @NonNull TextView viewRightText2,
            @NonNull TextView viewRightText3, @NonNull TextView viewRightText4,
            @NonNull TextView viewRightText5, @NonNull TextView viewRightText6,
            @NonNull RelativeLayout zTopViewWhite) {
        this.rootView = rootView;
        this.fengexianT1 = fengexianT1;
        this.fengexianT2 = fengexianT2;
        this.fengexianT3 = fengexianT3;
        this.fengexianT4 = fengexianT4;
        this.fengexianT5 = fengexianT5;
        this.loginOutBtn = loginOutBtn;
        this.titleBar = titleBar;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.viewLeftText1 = viewLeftText1;
        this.viewLeftText2 = viewLeftText2;
        this.viewLeftText3 = viewLeftText3;
        this.viewLeftText4 = viewLeftText4;
        this.viewLeftText5 = viewLeftText5;
        this.viewLeftText6 = viewLeftText6;
        this.viewRightText1 = viewRightText1;
        this.viewRightText2 = viewRightText2;
        this.viewRightText3 = viewRightText3;
        this.viewRightText4 = viewRightText4;
        this.viewRightText5 = viewRightText5;
        this.viewRightText6 = viewRightText6;
        this.zTopViewWhite = zTopViewWhite;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind, for example to hand to
     * setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes from XML have no parent to
     * resolve against, and the returned tree is attached nowhere.
     */
    @NonNull
    public static ActivityNewMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When given, parent supplies layout parameters for the root; attachToParent decides whether
     * the root is also added to it.
     */
    @NonNull
    public static ActivityNewMyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because with true LayoutInflater returns the parent instead
        // of the layout root, and bind would then search the wrong view; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_new_my_info, parent, false);
        // With attachToParent true, a null parent throws NullPointerException here, so callers
        // passing true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all 26 children in field order and returns a binding only if each one is found;
     * rootView must be a RelativeLayout holding every id listed below.
     */
    @NonNull
    public static ActivityNewMyInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the return and reaching
        // the throw below with id still holding the id that failed.
        missingId: {
            id = R.id.fengexian_t_1;
            // findChildViewById is generic, so the result is cast to LinearLayout on assignment; a
            // view of another class under this id throws ClassCastException instead of returning
            // null.
            LinearLayout fengexianT1 = ViewBindings.findChildViewById(rootView, id);
            if (fengexianT1 == null) {
                break missingId;
            }

            id = R.id.fengexian_t_2;
            LinearLayout fengexianT2 = ViewBindings.findChildViewById(rootView, id);
            if (fengexianT2 == null) {
                break missingId;
            }

            id = R.id.fengexian_t_3;
            LinearLayout fengexianT3 = ViewBindings.findChildViewById(rootView, id);
            if (fengexianT3 == null) {
                break missingId;
            }

            id = R.id.fengexian_t_4;
            LinearLayout fengexianT4 = ViewBindings.findChildViewById(rootView, id);
            if (fengexianT4 == null) {
                break missingId;
            }

            id = R.id.fengexian_t_5;
            LinearLayout fengexianT5 = ViewBindings.findChildViewById(rootView, id);
            if (fengexianT5 == null) {
                break missingId;
            }

            id = R.id.login_out_btn;
            Button loginOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginOutBtn == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_1;
            RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            RelativeLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_3;
            RelativeLayout view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view_4;
            RelativeLayout view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view_5;
            RelativeLayout view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view_6;
            RelativeLayout view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view_left_text1;
            TextView viewLeftText1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftText1 == null) {
                break missingId;
            }

            id = R.id.view_left_text2;
            TextView viewLeftText2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftText2 == null) {
                break missingId;
            }

            id = R.id.view_left_text3;
            TextView viewLeftText3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftText3 == null) {
                break missingId;
            }

            id = R.id.view_left_text4;
            TextView viewLeftText4 = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftText4 == null) {
                break missingId;
            }

            id = R.id.view_left_text5;
            TextView viewLeftText5 = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftText5 == null) {
                break missingId;
            }

            id = R.id.view_left_text6;
            TextView viewLeftText6 = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftText6 == null) {
                break missingId;
            }

            id = R.id.view_right_text1;
            TextView viewRightText1 = ViewBindings.findChildViewById(rootView, id);
            if (viewRightText1 == null) {
                break missingId;
            }

            id = R.id.view_right_text2;
            TextView viewRightText2 = ViewBindings.findChildViewById(rootView, id);
            if (viewRightText2 == null) {
                break missingId;
            }

            id = R.id.view_right_text3;
            TextView viewRightText3 = ViewBindings.findChildViewById(rootView, id);
            if (viewRightText3 == null) {
                break missingId;
            }

            id = R.id.view_right_text4;
            TextView viewRightText4 = ViewBindings.findChildViewById(rootView, id);
            if (viewRightText4 == null) {
                break missingId;
            }

            id = R.id.view_right_text5;
            TextView viewRightText5 = ViewBindings.findChildViewById(rootView, id);
            if (viewRightText5 == null) {
                break missingId;
            }

            id = R.id.view_right_text6;
            TextView viewRightText6 = ViewBindings.findChildViewById(rootView, id);
            if (viewRightText6 == null) {
                break missingId;
            }

            id = R.id.z_top_view_white;
            RelativeLayout zTopViewWhite = ViewBindings.findChildViewById(rootView, id);
            if (zTopViewWhite == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root that is not a RelativeLayout throws
            // ClassCastException even when every child was found.
            return new ActivityNewMyInfoBinding((RelativeLayout) rootView, fengexianT1, fengexianT2,
                    fengexianT3, fengexianT4, fengexianT5, loginOutBtn, titleBar, view1, view2,
                    view3, view4, view5, view6, viewLeftText1, viewLeftText2, viewLeftText3,
                    viewLeftText4, viewLeftText5, viewLeftText6, viewRightText1, viewRightText2,
                    viewRightText3, viewRightText4, viewRightText5, viewRightText6, zTopViewWhite);
        }
        // Worked case: if view_1 and view_2 are found but view_3 is absent, id still holds
        // R.id.view_3, getResourceName gives a name in package:id/view_3 form, and the message
        // appends it; lookups after the missing one never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
