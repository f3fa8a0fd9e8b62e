// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by the registry: the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/** A row of wheels, five rows high, that share their text, indicator and curtain look. */
public abstract class BaseWheelLayout extends LinearLayout {

    final List<WheelView> wheels = new ArrayList<>();
    private boolean indicatorEnabled, curtainEnabled;
    private int indicatorColor = 0xFFDDDDDD, curtainColor = 0x11000000, curtainCorner;
    private float indicatorSize = 1;

    public BaseWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        wheels.add(wheel);
        addView(wheel, new LayoutParams(0, 5 * wheel.getRowHeight(), 1));
        return wheel;
    }

    public void setTextColor(int color) { for (WheelView w : wheels) w.setTextColor(color); }

    public void setSelectedTextColor(int color) { for (WheelView w : wheels) w.setSelectedTextColor(color); }

    public void setSelectedTextBold(boolean bold) { for (WheelView w : wheels) w.setSelectedTextBold(bold); }

    public void setTextSize(float px) { for (WheelView w : wheels) w.setTextSize(px); }

    public void setIndicatorEnabled(boolean enabled) { indicatorEnabled = enabled; applyIndicator(); }

    public void setIndicatorColor(int color) { indicatorColor = color; applyIndicator(); }

    public void setIndicatorSize(float px) { indicatorSize = px; applyIndicator(); }

    public void setCurtainEnabled(boolean enabled) { curtainEnabled = enabled; applyCurtain(); }

    public void setCurtainColor(int color) { curtainColor = color; applyCurtain(); }

    public void setCurtainCorner(int corner) { curtainCorner = corner; applyCurtain(); }

    private void applyIndicator() { for (WheelView w : wheels) w.setIndicator(indicatorEnabled, indicatorColor, indicatorSize); }

    private void applyCurtain() { for (WheelView w : wheels) w.setCurtain(curtainEnabled, curtainColor, curtainCorner); }
}
