/*
 * Tab strip whose fading edge shows only on the right side. The left strength is fixed at zero and
 * the right at full, so tabs cut off by scrolling fade on the right but never on the left.
 */
package com.vs.android.vs_common.ui.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class EdgeTransparentTabLayout extends TabLayout {
    public EdgeTransparentTabLayout(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public EdgeTransparentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public EdgeTransparentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return 0.0F;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return 1.0F;
    }
}
