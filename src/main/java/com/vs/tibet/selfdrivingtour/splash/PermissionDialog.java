/*
 * Builds a permission prompt that cannot be cancelled, with a title, a subtitle, a grant button
 * and an optional reject button. Callers set values on the nested Builder and call build. The
 * constructor then copies those values into public fields through initBuilder, and initView
 * inflates the layout and binds text and click handlers from those fields, so initBuilder must run
 * first. The window width is a fraction of the screen width, smaller in landscape, and each button
 * dismisses the dialog before running its listener, if one is set.
 */
package com.vs.tibet.selfdrivingtour.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.vs.android.vs_common.common.HostApplication;
import com.vs.android.vs_common.utils.CommonDrawableFactory;
import com.vs.tibet.selfdrivingtour.R;

import java.util.Objects;

public class PermissionDialog extends Dialog {
    private View mRoot;
    public Context context;
    /**
     * Kept so initBuilder can read its values; it is only assigned in the constructor.
     */
    private PermissionDialog.Builder builder;
    public CharSequence title;
    public CharSequence subTitle;
    /**
     * A CharSequence is shown as-is and an Integer is treated as a string resource id; any other
     * non-null value falls back to the default reject string, and null hides the reject button.
     */
    public Object permissionRejectText;
    /**
     * Typed like the reject text, but null also falls back to the default grant string, since the
     * grant button is never hidden here.
     */
    public Object permissionGrantText;

    public View.OnClickListener onPermissionRejectListener;
    public View.OnClickListener onPermissionGrantListener;


    private PermissionDialog(PermissionDialog.Builder builder) {
        super(builder.context, R.style.featureDialogStyle);
        this.builder = builder;
        this.context = builder.context;
        // initView reads the fields that initBuilder fills, so swapping these calls would bind
        // null text and listeners.
        initBuilder(this);
        initView(this);
        // Copies the current window attributes so only the width changes; on a 1080 px wide
        // portrait screen the width becomes (int)(1080*0.83)=896 px.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(Objects.requireNonNull(this.getWindow()).getAttributes());
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.83f);

        // Landscape overrides the width with a smaller fraction; a 2400 px wide screen gives
        // (int)(2400*0.4375)=1050 px.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = (int) (ScreenUtils.getScreenWidth() * (0.4375f));
        }
        this.getWindow().setAttributes(params);
        // Neither the back press nor a tap outside closes the dialog, so the user has to press a
        // button.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    private void initView(final PermissionDialog dialog) {
        mRoot = LayoutInflater.from(context).inflate(R.layout.permission_dialog_layout, null);
        TextView permissionSubTitle = mRoot.findViewById(R.id.permissionSubTitle);
        permissionSubTitle.setText(subTitle);
        TextView permissionTitle = mRoot.findViewById(R.id.permissionTitle);
        permissionTitle.setText(title);
        TextView permissionGrant = mRoot.findViewById(R.id.permissionGrant);
        TextView permissionReject = mRoot.findViewById(R.id.permissionReject);
        // When there is a reject button, each button gets a 5 dp margin on their shared edge. When
        // there is not, the grant button loses its margins and its text grows to 18 sp.
        if (permissionRejectText != null) {
            permissionReject.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) permissionReject.getLayoutParams()).setMargins(0, 0, SizeUtils.dp2px(5), 0);
            ((LinearLayout.LayoutParams) permissionGrant.getLayoutParams()).setMargins(SizeUtils.dp2px(5), 0, 0, 0);
            if (permissionRejectText instanceof CharSequence) {
                permissionReject.setText((CharSequence) permissionRejectText);
            } else if (permissionRejectText instanceof Integer) {
                permissionReject.setText((int) permissionRejectText);
            } else {
                permissionReject.setText(R.string.permission_permissionReject);
            }
            // Dismisses before notifying, so the listener runs with the dialog already closed;
            // with a null listener the click only closes the dialog.
            permissionReject.setOnClickListener(v -> {
                dialog.dismiss();
                if (onPermissionRejectListener != null) {
                    onPermissionRejectListener.onClick(v);
                }
            });
        } else {
            permissionReject.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) permissionGrant.getLayoutParams()).setMargins(0, 0, 0, 0);
            permissionGrant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        if (permissionGrantText instanceof CharSequence) {
            permissionGrant.setText((CharSequence) permissionGrantText);
        } else if (permissionGrantText instanceof Integer) {
            permissionGrant.setText((int) permissionGrantText);
        } else {
            permissionGrant.setText(R.string.permission_permissionGrant);
        }


        // Uses the same dismiss-then-notify order as the reject button.
        permissionGrant.setOnClickListener(v -> {
            dialog.dismiss();
            if (onPermissionGrantListener != null) {
                onPermissionGrantListener.onClick(v);
            }
        });

        // Applies an 8 dp rounded background in the theme color, resolved through the
        // application's resources rather than the dialog context.
        mRoot.setBackground(CommonDrawableFactory.createRoundCornerDrawable(HostApplication.getInstance().getResources().getColor(R.color.theme_color_fff), SizeUtils.dp2px(8)));

        this.setContentView(mRoot);
    }

    private void initBuilder(PermissionDialog dialog) {
        this.title = this.builder.title;
        this.subTitle = this.builder.subTitle;
        this.permissionRejectText = this.builder.permissionRejectText;
        this.permissionGrantText = this.builder.permissionGrantText;
        this.onPermissionRejectListener = this.builder.onPermissionRejectListener;
        this.onPermissionGrantListener = this.builder.onPermissionGrantListener;
    }

    /**
     * Returns the view that initView inflated during construction, so it is set once build has
     * returned.
     */
    public View getRootView() {
        return this.mRoot;
    }


    /**
     * build needs a non-null context, because the constructor passes it to Dialog and reads its
     * configuration for the width.
     */
    public static final class Builder {
        private Context context;
        private CharSequence title;
        private CharSequence subTitle;
        private Object permissionRejectText;
        private Object permissionGrantText;
        private View.OnClickListener onPermissionRejectListener;
        private View.OnClickListener onPermissionGrantListener;

        public Builder() {
        }

        /**
         * Copies an existing dialog's public fields into a new builder so a variant can be built
         * from it; any edits made to those fields after construction are copied as well.
         */
        public Builder(PermissionDialog dialog) {
            this.context = dialog.context;
            this.title = dialog.title;
            this.subTitle = dialog.subTitle;
            this.permissionRejectText = dialog.permissionRejectText;
            this.permissionGrantText = dialog.permissionGrantText;
            this.onPermissionRejectListener = dialog.onPermissionRejectListener;
            this.onPermissionGrantListener = dialog.onPermissionGrantListener;
        }


        public PermissionDialog.Builder context(Context val) {
            this.context = val;
            return this;
        }


        public PermissionDialog.Builder title(CharSequence val) {
            this.title = val;
            return this;
        }

        public PermissionDialog.Builder subTitle(CharSequence val) {
            this.subTitle = val;
            return this;
        }

        public PermissionDialog.Builder permissionRejectText(Object val) {
            this.permissionRejectText = val;
            return this;
        }

        public PermissionDialog.Builder permissionGrantText(Object val) {
            this.permissionGrantText = val;
            return this;
        }

        public PermissionDialog.Builder onPermissionRejectListener(View.OnClickListener val) {
            this.onPermissionRejectListener = val;
            return this;
        }

        public PermissionDialog.Builder onPermissionGrantListener(View.OnClickListener val) {
            this.onPermissionGrantListener = val;
            return this;
        }

        /**
         * Each call creates a new dialog from the current values, so the builder can be reused.
         */
        public PermissionDialog build() {
            return new PermissionDialog(this);
        }

    }
}
