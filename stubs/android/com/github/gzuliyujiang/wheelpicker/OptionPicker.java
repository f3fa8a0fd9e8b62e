// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by the registry: the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

/** Dialog with one wheel of options; 确定 reports the current position and item to the OnOptionPickedListener. */
public class OptionPicker extends ModalDialog {

    private final OptionWheelLayout wheelLayout;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheelLayout = new OptionWheelLayout(activity);
        setBodyView(wheelLayout);
    }

    public void setData(List<?> data) { wheelLayout.setData(data); }

    public void setData(Object... data) { wheelLayout.setData(Arrays.asList(data)); }

    public void setDefaultPosition(int position) { wheelLayout.setDefaultPosition(position); }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) { this.listener = listener; }

    public OptionWheelLayout getWheelLayout() { return wheelLayout; }

    public WheelView getWheelView() { return wheelLayout.getWheelView(); }

    @Override
    protected void onOk() {
        WheelView wheel = wheelLayout.getWheelView();
        if (listener != null) listener.onOptionPicked(wheel.getCurrentPosition(), wheel.getCurrentItem());
    }
}
