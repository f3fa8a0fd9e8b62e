// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by the registry: the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/** One wheel of options. */
public class OptionWheelLayout extends BaseWheelLayout {

    private final WheelView wheelView;
    private OnOptionSelectedListener listener;

    public OptionWheelLayout(Context context) {
        super(context);
        wheelView = addWheel();
        wheelView.setOnWheelChangedListener((view, position) -> {
            if (listener != null) listener.onOptionSelected(position, view.getCurrentItem());
        });
    }

    public WheelView getWheelView() { return wheelView; }

    public void setData(List<?> data) { wheelView.setData(data); }

    /** Makes the option at that position current (as a tap on it does). */
    public void setDefaultPosition(int position) { wheelView.setDefaultPosition(position); }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) { this.listener = listener; }
}
