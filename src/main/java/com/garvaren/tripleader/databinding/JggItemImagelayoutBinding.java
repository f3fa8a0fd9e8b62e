/*
 * Binds a jgg_item_imagelayout tree, a LinearLayout root holding one RoundedImageView, and exposes
 * that image as a field. The inflate overloads inflate the layout and call bind. bind returns a
 * binding only when the image_jgg view is present and otherwise throws with the resource name.
 */
package com.garvaren.tripleader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaren.tripleader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class JggItemImagelayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView imageJgg;

    private JggItemImagelayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView imageJgg) {
        this.rootView = rootView;
        this.imageJgg = imageJgg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JggItemImagelayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JggItemImagelayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false keeps the returned view as the layout's root;
        // the optional addView below does the attaching.
        View root = inflater.inflate(R.layout.jgg_item_imagelayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JggItemImagelayoutBinding bind(@NonNull View rootView) {
        // Look up the required view; if it is missing, break out and report it.
        int id;
        missingId: {
            id = R.id.image_jgg;
            // A view of another class under this id fails here with ClassCastException rather than
            // with the missing-view error.
            RoundedImageView imageJgg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageJgg == null) {
                break missingId;
            }

            return new JggItemImagelayoutBinding((LinearLayout) rootView, imageJgg);
        }
        // Only the single id above can be missing, so the message always names image_jgg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
