// Stand-in for AndroidPicker's ModalDialog (com.github.gzuliyujiang.dialog), not served by the registry: the dialog frame of the pickers.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom dialog: a header with 取消 (dismiss), the title and 确定 (onOk, then dismiss), over the
 * body view a subclass gives.
 */
public abstract class ModalDialog extends Dialog {

    protected final Activity activity;
    private final LinearLayout root;
    private final TextView titleView;
    private final Button cancelView, okView;
    private View bodyView;

    protected ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new Button(activity);
        cancelView.setText("取消");
        // Cancel here only dismisses the dialog, unlike the library's ModalDialog, which also
        // calls an onCancel hook that its pickers override.
        cancelView.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xFF333333);
        okView = new Button(activity);
        okView.setText("确定");
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        header.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * density)));
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (48 * density)));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void setBodyView(View body) {
        bodyView = body;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(body, lp);
    }

    /** Width of the body in dp, centred in the dialog. */
    public void setBodyWidth(int dp) {
        ViewGroup.LayoutParams lp = bodyView.getLayoutParams();
        lp.width = (int) (dp * activity.getResources().getDisplayMetrics().density);
        bodyView.setLayoutParams(lp);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() { return titleView; }

    public Button getOkView() { return okView; }

    protected abstract void onOk();
}
