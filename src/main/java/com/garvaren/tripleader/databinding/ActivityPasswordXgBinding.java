/*
 * Wraps the activity_password_xg layout, rooted in a RelativeLayout, with final fields for its 19
 * required children: three cell_title TextViews, three cell_title_view RelativeLayouts, an ok_btn
 * Button, three EditTexts, three ImageViews, a LinearLayout, three more TextViews, a TitleBar and
 * a RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind resolves
 * the children in field order and either returns a binding with every field set or throws, naming
 * the first missing id. The binding sets no text, listeners or input types; it only hands out
 * references.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.hjq.bar.TitleBar;

public final class ActivityPasswordXgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * cellTitle1 to cellTitle3 match ids cell_title1 to cell_title3, and cellTitleView1 to 3 below
     * match cell_title_view1 to 3; the shared digit ties a TextView to a RelativeLayout only by
     * name.
     */
    @NonNull
    public final TextView cellTitle1;

    @NonNull
    public final TextView cellTitle2;

    @NonNull
    public final TextView cellTitle3;

    @NonNull
    public final RelativeLayout cellTitleView1;

    @NonNull
    public final RelativeLayout cellTitleView2;

    @NonNull
    public final RelativeLayout cellTitleView3;

    /**
     * Button under id ok_btn; the caller attaches any click handler.
     */
    @NonNull
    public final Button okBtn;

    /**
     * Three EditTexts with ids old_pw_edit1 to old_pw_edit3; all three share the old_pw prefix, so
     * only the digit tells the fields apart.
     */
    @NonNull
    public final EditText oldPwEdit1;

    @NonNull
    public final EditText oldPwEdit2;

    @NonNull
    public final EditText oldPwEdit3;

    /**
     * Three ImageViews with ids pw_yan1 to pw_yan3; their numbers run parallel to the EditTexts
     * and cell titles, but nothing here links them.
     */
    @NonNull
    public final ImageView pwYan1;

    @NonNull
    public final ImageView pwYan2;

    @NonNull
    public final ImageView pwYan3;

    @NonNull
    public final LinearLayout pwZView;

    /**
     * tispPwInfo1 and tispPwInfo2 come from ids tisp_pw_info1 and tisp_pw_info2, while tispText1
     * below comes from tisp_text_1, whose underscore before the digit the field name drops.
     */
    @NonNull
    public final TextView tispPwInfo1;

    @NonNull
    public final TextView tispPwInfo2;

    @NonNull
    public final TextView tispText1;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RelativeLayout zTopViewWhite;

    /**
     * Private so that only bind, after all 19 lookups succeed, can create an instance; it copies
     * references and adds no checks.
     */
    private ActivityPasswordXgBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cellTitle1, @NonNull TextView cellTitle2,
            @NonNull TextView cellTitle3, @NonNull RelativeLayout cellTitleView1,
            @NonNull RelativeLayout cellTitleView2, @NonNull RelativeLayout cellTitleView3,
            @NonNull Button okBtn, @NonNull EditText oldPwEdit1, @NonNull EditText oldPwEdit2,
            @NonNull EditText oldPwEdit3, @NonNull ImageView pwYan1, @NonNull ImageView pwYan2,
            @NonNull ImageView pwYan3, @NonNull LinearLayout pwZView,
            @NonNull TextView tispPwInfo1, @NonNull TextView tispPwInfo2,
            @NonNull TextView tispText1, @NonNull TitleBar titleBar,
            @NonNull RelativeLayout zTopViewWhite) {
        this.rootView = rootView;
        this.cellTitle1 = cellTitle1;
        this.cellTitle2 = cellTitle2;
        this.cellTitle3 = cellTitle3;
        this.cellTitleView1 = cellTitleView1;
        this.cellTitleView2 = cellTitleView2;
        this.cellTitleView3 = cellTitleView3;
        this.okBtn = okBtn;
        this.oldPwEdit1 = oldPwEdit1;
        this.oldPwEdit2 = oldPwEdit2;
        this.oldPwEdit3 = oldPwEdit3;
        this.pwYan1 = pwYan1;
        this.pwYan2 = pwYan2;
        this.pwYan3 = pwYan3;
        this.pwZView = pwZView;
        this.tispPwInfo1 = tispPwInfo1;
        this.tispPwInfo2 = tispPwInfo2;
        this.tispText1 = tispText1;
        this.titleBar = titleBar;
        this.zTopViewWhite = zTopViewWhite;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordXgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordXgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so the result is the layout root itself; it joins parent
        // only through the addView below.
        View root = inflater.inflate(R.layout.activity_password_xg, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Callers that inflate activity_password_xg elsewhere can pass its root here; a tree that
     * lacks any of the 19 ids, or holds one under a different view class, makes this throw.
     */
    @NonNull
    public static ActivityPasswordXgBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // The break target is this labelled block, so code after the block runs only when a lookup
        // has failed.
        missingId: {
            id = R.id.cell_title1;
            TextView cellTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (cellTitle1 == null) {
                break missingId;
            }

            id = R.id.cell_title2;
            TextView cellTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (cellTitle2 == null) {
                break missingId;
            }

            id = R.id.cell_title3;
            TextView cellTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (cellTitle3 == null) {
                break missingId;
            }

            id = R.id.cell_title_view1;
            RelativeLayout cellTitleView1 = ViewBindings.findChildViewById(rootView, id);
            if (cellTitleView1 == null) {
                break missingId;
            }

            id = R.id.cell_title_view2;
            RelativeLayout cellTitleView2 = ViewBindings.findChildViewById(rootView, id);
            if (cellTitleView2 == null) {
                break missingId;
            }

            id = R.id.cell_title_view3;
            RelativeLayout cellTitleView3 = ViewBindings.findChildViewById(rootView, id);
            if (cellTitleView3 == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            Button okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.old_pw_edit1;
            // Found as EditText; a plain TextView under old_pw_edit1 would fail the implicit cast
            // with ClassCastException instead of breaking to the throw.
            EditText oldPwEdit1 = ViewBindings.findChildViewById(rootView, id);
            if (oldPwEdit1 == null) {
                break missingId;
            }

            id = R.id.old_pw_edit2;
            EditText oldPwEdit2 = ViewBindings.findChildViewById(rootView, id);
            if (oldPwEdit2 == null) {
                break missingId;
            }

            id = R.id.old_pw_edit3;
            EditText oldPwEdit3 = ViewBindings.findChildViewById(rootView, id);
            if (oldPwEdit3 == null) {
                break missingId;
            }

            id = R.id.pw_yan1;
            ImageView pwYan1 = ViewBindings.findChildViewById(rootView, id);
            if (pwYan1 == null) {
                break missingId;
            }

            id = R.id.pw_yan2;
            ImageView pwYan2 = ViewBindings.findChildViewById(rootView, id);
            if (pwYan2 == null) {
                break missingId;
            }

            id = R.id.pw_yan3;
            ImageView pwYan3 = ViewBindings.findChildViewById(rootView, id);
            if (pwYan3 == null) {
                break missingId;
            }

            id = R.id.pw_z_view;
            LinearLayout pwZView = ViewBindings.findChildViewById(rootView, id);
            if (pwZView == null) {
                break missingId;
            }

            id = R.id.tisp_pw_info1;
            TextView tispPwInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (tispPwInfo1 == null) {
                break missingId;
            }

            id = R.id.tisp_pw_info2;
            TextView tispPwInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (tispPwInfo2 == null) {
                break missingId;
            }

            id = R.id.tisp_text_1;
            TextView tispText1 = ViewBindings.findChildViewById(rootView, id);
            if (tispText1 == null) {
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

            // The root is cast to RelativeLayout without a check; any other root class throws
            // ClassCastException here.
            return new ActivityPasswordXgBinding((RelativeLayout) rootView, cellTitle1, cellTitle2,
                    cellTitle3, cellTitleView1, cellTitleView2, cellTitleView3, okBtn, oldPwEdit1,
                    oldPwEdit2, oldPwEdit3, pwYan1, pwYan2, pwYan3, pwZView, tispPwInfo1,
                    tispPwInfo2, tispText1, titleBar, zTopViewWhite);
        }
        // Example: with ok_btn absent but the six title views found, the block exits at the
        // seventh lookup, id equals R.id.ok_btn, and the message ends with id/ok_btn; the EditText
        // lookups are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
