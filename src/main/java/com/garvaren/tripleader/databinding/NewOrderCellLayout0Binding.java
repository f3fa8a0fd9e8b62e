/*
 * Wraps one inflated order-cell layout and exposes 34 of its child views as typed, non-null fields
 * so callers need not look them up by id. The inflate overloads create the view tree from
 * R.layout.new_order_cell_layout0 and hand it to bind, which finds every required child, stops at
 * the first one it cannot find, and only then builds the object through the private constructor.
 * Once built, the object shares nothing and keeps no other state; getRoot returns the outer
 * LinearLayout that callers place in a list or container.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;

/**
 * Implements ViewBinding, so code written against that interface can get the outer view through
 * getRoot without knowing this layout's field set.
 */
public final class NewOrderCellLayout0Binding implements ViewBinding {
    /**
     * Outer view of the layout, kept private and returned through getRoot; bind casts it to
     * LinearLayout, so no other root type reaches this field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is final and set once by the constructor, and bind never passes
     * null, so callers can use them without null checks for the life of the object.
     */
    @NonNull
    public final TextView carChepai;

    @NonNull
    public final TextView carInfoText;

    @NonNull
    public final TextView chengzurenText;

    @NonNull
    public final ImageView dialPhone2Image;

    @NonNull
    public final ImageView huanImage1;

    @NonNull
    public final TextView huanInfoStatus;

    @NonNull
    public final TextView huanTitle1;

    @NonNull
    public final TextView huanTitle3;

    @NonNull
    public final TextView huanTopLeftText;

    @NonNull
    public final Button jiaocheyancheBtn;

    /**
     * Declared as a RelativeLayout, so code that treats it as a text or image view will not
     * compile.
     */
    @NonNull
    public final RelativeLayout jinduView1;

    /**
     * Declared as a TextView even though its sibling jinduView1 is a RelativeLayout; calls such as
     * setText work here, but not on jinduView1.
     */
    @NonNull
    public final TextView jinduView2;

    @NonNull
    public final Button jujueBtn;

    @NonNull
    public final TextView orderStatusText;

    @NonNull
    public final Button paicheBtn;

    @NonNull
    public final Button paisijiBtn;

    /**
     * A RelativeLayout container, not an ImageView, despite the name; image calls must go to a
     * child such as dialPhone2Image.
     */
    @NonNull
    public final RelativeLayout phoneImageView;

    @NonNull
    public final ImageView quImage1;

    @NonNull
    public final TextView quInfoStatus;

    @NonNull
    public final TextView quTitle1;

    @NonNull
    public final TextView quTitle3;

    @NonNull
    public final TextView quTopLeftText;

    @NonNull
    public final Button querenorderBtn;

    @NonNull
    public final Button quxiaoBtn;

    /**
     * A LinearLayout container; it is held as a group, so code working on it can use ViewGroup
     * methods.
     */
    @NonNull
    public final LinearLayout rightBtnsView;

    @NonNull
    public final Button shoucheyancheBtn;

    @NonNull
    public final LinearLayout titleinfoView1;

    @NonNull
    public final LinearLayout titleinfoView2;

    @NonNull
    public final Button tongyiBtn;

    @NonNull
    public final TextView topCenterText;

    @NonNull
    public final TextView topLeftText;

    @NonNull
    public final Button tuikuanBtn;

    @NonNull
    public final ImageView xuxianImage2;

    @NonNull
    public final ImageView xuxianImage3;

    /**
     * Private, so bind is the only way in, which ensures every field was checked for null before
     * the object exists.
     */
    private NewOrderCellLayout0Binding(@NonNull LinearLayout rootView, @NonNull TextView carChepai,
            @NonNull TextView carInfoText, @NonNull TextView chengzurenText,
            @NonNull ImageView dialPhone2Image, @NonNull ImageView huanImage1,
            @NonNull TextView huanInfoStatus, @NonNull TextView huanTitle1,
            @NonNull TextView huanTitle3, @NonNull TextView huanTopLeftText,
            @NonNull Button jiaocheyancheBtn, @NonNull RelativeLayout jinduView1,
            @NonNull TextView jinduView2, @NonNull Button jujueBtn, @NonNull TextView orderStatusText,
            @NonNull Button paicheBtn, @NonNull Button paisijiBtn,
            @NonNull RelativeLayout phoneImageView, @NonNull ImageView quImage1,
            @NonNull TextView quInfoStatus, @NonNull TextView quTitle1, @NonNull TextView quTitle3,
            @NonNull TextView quTopLeftText, @NonNull Button querenorderBtn,
            @NonNull Button quxiaoBtn, @NonNull LinearLayout rightBtnsView,
            @NonNull Button shoucheyancheBtn, @NonNull LinearLayout titleinfoView1,
            @NonNull LinearLayout titleinfoView2, @NonNull Button tongyiBtn,
            @NonNull TextView topCenterText, @NonNull TextView topLeftText,
            @NonNull Button tuikuanBtn, @NonNull ImageView xuxianImage2,
            @NonNull ImageView xuxianImage3) {
        // Only assigns fields; each argument was already checked by bind, so the constructor does
        // no checking of its own.
        this.rootView = rootView;
        this.carChepai = carChepai;
        this.carInfoText = carInfoText;
        this.chengzurenText = chengzurenText;
        this.dialPhone2Image = dialPhone2Image;
        this.huanImage1 = huanImage1;
        this.huanInfoStatus = huanInfoStatus;
        this.huanTitle1 = huanTitle1;
        this.huanTitle3 = huanTitle3;
        this.huanTopLeftText = huanTopLeftText;
        this.jiaocheyancheBtn = jiaocheyancheBtn;
        this.jinduView1 = jinduView1;
        this.jinduView2 = jinduView2;
        this.jujueBtn = jujueBtn;
        this.orderStatusText = orderStatusText;
        this.paicheBtn = paicheBtn;
        this.paisijiBtn = paisijiBtn;
        this.phoneImageView = phoneImageView;
        this.quImage1 = quImage1;
        this.quInfoStatus = quInfoStatus;
        this.quTitle1 = quTitle1;
        this.quTitle3 = quTitle3;
        this.quTopLeftText = quTopLeftText;
        this.querenorderBtn = querenorderBtn;
        this.quxiaoBtn = quxiaoBtn;
        this.rightBtnsView = rightBtnsView;
        this.shoucheyancheBtn = shoucheyancheBtn;
        this.titleinfoView1 = titleinfoView1;
        this.titleinfoView2 = titleinfoView2;
        this.tongyiBtn = tongyiBtn;
        this.topCenterText = topCenterText;
        this.topLeftText = topLeftText;
        this.tuikuanBtn = tuikuanBtn;
        this.xuxianImage2 = xuxianImage2;
        this.xuxianImage3 = xuxianImage3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached tree: it passes a null parent and false, so the result has no parent
     * and no layout params taken from one.
     */
    @NonNull
    public static NewOrderCellLayout0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewOrderCellLayout0Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so the parent only supplies layout params here and
        // adding the view is left to the attachToParent check below.
        View root = inflater.inflate(R.layout.new_order_cell_layout0, parent, false);
        // Attaching happens before bind, so a tree that is missing a view is already in the parent
        // when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same checks apply whether the tree came from here or from a caller that inflated it
        // another way.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate, but the tree must hold a view for every
     * id listed below and its root must be a LinearLayout.
     */
    @NonNull
    public static NewOrderCellLayout0Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break out of this labeled block jumps straight to the error code after it, so the
        // single return inside is reached only when all 34 lookups succeed.
        missingId: {
            // The lookups run in alphabetical order of field name, and the first miss ends the
            // search. For example, if both jujue_btn and tuikuan_btn are absent, only jujue_btn is
            // reported, because it is checked first.
            id = R.id.car_chepai;
            // findChildViewById looks the id up under rootView, and the result is typed by the
            // local variable, so a view of another class under this id fails at runtime rather
            // than at compile time.
            TextView carChepai = ViewBindings.findChildViewById(rootView, id);
            if (carChepai == null) {
                break missingId;
            }

            id = R.id.car_info_text;
            TextView carInfoText = ViewBindings.findChildViewById(rootView, id);
            if (carInfoText == null) {
                break missingId;
            }

            id = R.id.chengzuren_text;
            TextView chengzurenText = ViewBindings.findChildViewById(rootView, id);
            if (chengzurenText == null) {
                break missingId;
            }

            id = R.id.dial_phone_2_image;
            ImageView dialPhone2Image = ViewBindings.findChildViewById(rootView, id);
            if (dialPhone2Image == null) {
                break missingId;
            }

            id = R.id.huan_image1;
            ImageView huanImage1 = ViewBindings.findChildViewById(rootView, id);
            if (huanImage1 == null) {
                break missingId;
            }

            id = R.id.huan_info_status;
            TextView huanInfoStatus = ViewBindings.findChildViewById(rootView, id);
            if (huanInfoStatus == null) {
                break missingId;
            }

            id = R.id.huan_title1;
            TextView huanTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (huanTitle1 == null) {
                break missingId;
            }

            id = R.id.huan_title3;
            TextView huanTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (huanTitle3 == null) {
                break missingId;
            }

            id = R.id.huan_top_left_text;
            TextView huanTopLeftText = ViewBindings.findChildViewById(rootView, id);
            if (huanTopLeftText == null) {
                break missingId;
            }

            id = R.id.jiaocheyanche_btn;
            Button jiaocheyancheBtn = ViewBindings.findChildViewById(rootView, id);
            if (jiaocheyancheBtn == null) {
                break missingId;
            }

            id = R.id.jindu_view1;
            RelativeLayout jinduView1 = ViewBindings.findChildViewById(rootView, id);
            if (jinduView1 == null) {
                break missingId;
            }

            id = R.id.jindu_view2;
            TextView jinduView2 = ViewBindings.findChildViewById(rootView, id);
            if (jinduView2 == null) {
                break missingId;
            }

            id = R.id.jujue_btn;
            Button jujueBtn = ViewBindings.findChildViewById(rootView, id);
            if (jujueBtn == null) {
                break missingId;
            }

            id = R.id.order_status_text;
            TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusText == null) {
                break missingId;
            }

            id = R.id.paiche_btn;
            Button paicheBtn = ViewBindings.findChildViewById(rootView, id);
            if (paicheBtn == null) {
                break missingId;
            }

            id = R.id.paisiji_btn;
            Button paisijiBtn = ViewBindings.findChildViewById(rootView, id);
            if (paisijiBtn == null) {
                break missingId;
            }

            id = R.id.phone_image_view;
            RelativeLayout phoneImageView = ViewBindings.findChildViewById(rootView, id);
            if (phoneImageView == null) {
                break missingId;
            }

            id = R.id.qu_image1;
            ImageView quImage1 = ViewBindings.findChildViewById(rootView, id);
            if (quImage1 == null) {
                break missingId;
            }

            id = R.id.qu_info_status;
            TextView quInfoStatus = ViewBindings.findChildViewById(rootView, id);
            if (quInfoStatus == null) {
                break missingId;
            }

            id = R.id.qu_title1;
            TextView quTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (quTitle1 == null) {
                break missingId;
            }

            id = R.id.qu_title3;
            TextView quTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (quTitle3 == null) {
                break missingId;
            }

            id = R.id.qu_top_left_text;
            TextView quTopLeftText = ViewBindings.findChildViewById(rootView, id);
            if (quTopLeftText == null) {
                break missingId;
            }

            id = R.id.querenorder_btn;
            Button querenorderBtn = ViewBindings.findChildViewById(rootView, id);
            if (querenorderBtn == null) {
                break missingId;
            }

            id = R.id.quxiao_btn;
            Button quxiaoBtn = ViewBindings.findChildViewById(rootView, id);
            if (quxiaoBtn == null) {
                break missingId;
            }

            id = R.id.right_btnsView;
            LinearLayout rightBtnsView = ViewBindings.findChildViewById(rootView, id);
            if (rightBtnsView == null) {
                break missingId;
            }

            id = R.id.shoucheyanche_btn;
            Button shoucheyancheBtn = ViewBindings.findChildViewById(rootView, id);
            if (shoucheyancheBtn == null) {
                break missingId;
            }

            id = R.id.titleinfoView1;
            LinearLayout titleinfoView1 = ViewBindings.findChildViewById(rootView, id);
            if (titleinfoView1 == null) {
                break missingId;
            }

            id = R.id.titleinfoView2;
            LinearLayout titleinfoView2 = ViewBindings.findChildViewById(rootView, id);
            if (titleinfoView2 == null) {
                break missingId;
            }

            id = R.id.tongyi_btn;
            Button tongyiBtn = ViewBindings.findChildViewById(rootView, id);
            if (tongyiBtn == null) {
                break missingId;
            }

            id = R.id.top_center_text;
            TextView topCenterText = ViewBindings.findChildViewById(rootView, id);
            if (topCenterText == null) {
                break missingId;
            }

            id = R.id.top_left_text;
            TextView topLeftText = ViewBindings.findChildViewById(rootView, id);
            if (topLeftText == null) {
                break missingId;
            }

            id = R.id.tuikuan_btn;
            Button tuikuanBtn = ViewBindings.findChildViewById(rootView, id);
            if (tuikuanBtn == null) {
                break missingId;
            }

            id = R.id.xuxian_image2;
            ImageView xuxianImage2 = ViewBindings.findChildViewById(rootView, id);
            if (xuxianImage2 == null) {
                break missingId;
            }

            // Last check; passing it means id is never read, since the error path after the block
            // is skipped.
            id = R.id.xuxian_image3;
            ImageView xuxianImage3 = ViewBindings.findChildViewById(rootView, id);
            if (xuxianImage3 == null) {
                break missingId;
            }

            // The cast throws ClassCastException, not the NullPointerException below, if a caller
            // binds a tree whose root is not a LinearLayout.
            return new NewOrderCellLayout0Binding((LinearLayout) rootView, carChepai, carInfoText,
                    chengzurenText, dialPhone2Image, huanImage1, huanInfoStatus, huanTitle1,
                    huanTitle3, huanTopLeftText, jiaocheyancheBtn, jinduView1, jinduView2, jujueBtn,
                    orderStatusText, paicheBtn, paisijiBtn, phoneImageView, quImage1, quInfoStatus,
                    quTitle1, quTitle3, quTopLeftText, querenorderBtn, quxiaoBtn, rightBtnsView,
                    shoucheyancheBtn, titleinfoView1, titleinfoView2, tongyiBtn, topCenterText,
                    topLeftText, tuikuanBtn, xuxianImage2, xuxianImage3);
        }
        // id still holds the value from the lookup that broke out, so getResourceName turns it
        // into the resource name of the missing view, such as its package, type and entry, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the resource name, so callers
        // that catch it cannot tell it apart from other null errors by type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
