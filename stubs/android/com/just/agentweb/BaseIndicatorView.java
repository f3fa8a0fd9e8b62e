// Stand-in for AgentWeb (com.just.agentweb), not served by the registry: the members this app calls.
package com.just.agentweb;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A page-loading indicator over the web view: shown when loading starts, told the progress (0-100), hidden at the end. */
public class BaseIndicatorView extends FrameLayout {

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setProgress(int newProgress) {
        if (newProgress >= 100) hide();
    }

    public FrameLayout.LayoutParams offerLayoutParams() {
        return new FrameLayout.LayoutParams(-1, -2);
    }

    /** The default indicator: a 3 px line whose width follows the progress. */
    static final class LineIndicator extends BaseIndicatorView {
        private final View line;

        LineIndicator(Context context) {
            super(context);
            line = new View(context);
            line.setBackgroundColor(Color.parseColor("#FF2DA7DE"));
            addView(line, new FrameLayout.LayoutParams(0, -1));
        }

        @Override
        public void setProgress(int newProgress) {
            line.getLayoutParams().width = getWidth() * Math.max(0, Math.min(100, newProgress)) / 100;
            line.requestLayout();
            super.setProgress(newProgress);
        }

        @Override
        public FrameLayout.LayoutParams offerLayoutParams() {
            return new FrameLayout.LayoutParams(-1, 3);
        }
    }
}
