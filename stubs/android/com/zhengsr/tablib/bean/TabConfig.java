// Stand-in for FlowHelper tablib (com.zhengsr.tablib), not served by the registry: the members this app calls.
package com.zhengsr.tablib.bean;

import android.graphics.Color;

import androidx.viewpager2.widget.ViewPager2;

/** The pager the tabs follow and the tab text colours. */
public class TabConfig {
    public final ViewPager2 viewPager;
    public final int selectedColor, unSelectColor;
    public final TextConfig textConfig;

    private TabConfig(Builder builder) {
        viewPager = builder.viewPager;
        selectedColor = builder.selectedColor;
        unSelectColor = builder.unSelectColor;
        textConfig = builder.textConfig;
    }

    public static class Builder {
        private ViewPager2 viewPager;
        private int selectedColor = Color.BLACK, unSelectColor = Color.GRAY;
        private TextConfig textConfig = new TextConfig();

        public Builder setViewpager(ViewPager2 viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setUnSelectColor(int color) {
            unSelectColor = color;
            return this;
        }

        public Builder setTextConfig(TextConfig textConfig) {
            this.textConfig = textConfig;
            return this;
        }

        public TabConfig build() {
            return new TabConfig(this);
        }
    }
}
