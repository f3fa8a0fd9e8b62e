// Stand-in for FlowHelper tablib (com.zhengsr.tablib), not served by the registry: the members this app calls.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhengsr.tablib.bean.TabConfig;
import com.zhengsr.tablib.view.TabColorTextView;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

/**
 * A horizontal strip of equal-width tabs tied to a ViewPager2: tapping a tab shows its page, and
 * a page change selects its tab.
 */
public class TabVpFlowLayout extends LinearLayout {
    private TabConfig config;
    private ViewPager2.OnPageChangeCallback pageCallback;
    private ViewPager2 pager;

    public TabVpFlowLayout(Context context) {
        this(context, null);
    }

    public TabVpFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(TabConfig config, TabFlowAdapter<?> adapter) {
        this.config = config;
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabColorTextView tab = new TabColorTextView(getContext());
            tab.setText(String.valueOf(adapter.getItem(i)));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textConfig.getTextSize());
            final int position = i;
            tab.setOnClickListener(v -> {
                select(position);
                if (pager != null) pager.setCurrentItem(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (pager != null && pageCallback != null) pager.unregisterOnPageChangeCallback(pageCallback);
        pager = config.viewPager;
        if (pager != null) {
            pageCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            };
            pager.registerOnPageChangeCallback(pageCallback);
        }
        select(pager != null ? pager.getCurrentItem() : 0);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TabColorTextView tab = (TabColorTextView) getChildAt(i);
            tab.setSelected(i == position);
            // Colours switch at once when a page is selected. The library's TabColorTextView
            // blends between them as the pager scrolls, and no scroll offsets are handled here.
            tab.setTextColor(i == position ? config.selectedColor : config.unSelectColor);
        }
    }
}
