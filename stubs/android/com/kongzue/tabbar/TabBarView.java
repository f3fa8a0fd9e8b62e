// Stand-in for TabBar's TabBarView (com.kongzue.tabbar), not served by the registry: the members this app calls.
package com.kongzue.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.tabbar.interfaces.OnTabChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of equal-width tabs, each an icon over a label with an unread badge at its top
 * right. Clicking a tab focuses it (unless setNoSelect(true)) and calls the listener;
 * setNormalFocusIndex focuses without calling it. The focused tab shows its focus icon and the
 * focus colour; icons are tinted with the colours unless setNoDyeing(true).
 */
public class TabBarView extends LinearLayout {

    public enum TabClickBackgroundValue {
        RIPPLE, EMPTY
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<View> items = new ArrayList<>();
    private OnTabChangeListener onTabChangeListener;
    private int normalColor = Color.parseColor("#FF999999");
    private int focusColor = Color.parseColor("#FF3399FF");
    private int textSize;
    private TabClickBackgroundValue tabClickBackground = TabClickBackgroundValue.RIPPLE;
    private boolean noSelect, noDyeing;
    private int focusIndex;

    public TabBarView(Context context) {
        this(context, null);
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        textSize = px(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    public TabBarView setTab(List<Tab> tabs) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
        removeAllViews();
        items.clear();
        for (int i = 0; i < this.tabs.size(); i++) {
            View item = buildItem(this.tabs.get(i), i);
            items.add(item);
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (focusIndex >= this.tabs.size()) focusIndex = 0;
        refresh();
        return this;
    }

    public TabBarView setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
        return this;
    }

    public TabBarView setNormalFocusIndex(int index) {
        if (index >= 0 && (index < tabs.size() || tabs.isEmpty())) {
            focusIndex = index;
            refresh();
        }
        return this;
    }

    public TabBarView setUnreadNum(int index, int num) {
        if (index >= 0 && index < tabs.size()) {
            tabs.get(index).setUnreadNum(num);
            refresh();
        }
        return this;
    }

    public TabBarView setNormalColor(int color) {
        normalColor = color;
        refresh();
        return this;
    }

    public TabBarView setFocusColor(int color) {
        focusColor = color;
        refresh();
        return this;
    }

    /** Label size in pixels. */
    public TabBarView setTextSize(int px) {
        textSize = px;
        refresh();
        return this;
    }

    public TabBarView setTabClickBackground(TabClickBackgroundValue value) {
        tabClickBackground = value;
        refresh();
        return this;
    }

    public TabBarView setNoSelect(boolean noSelect) {
        this.noSelect = noSelect;
        return this;
    }

    public TabBarView setNoDyeing(boolean noDyeing) {
        this.noDyeing = noDyeing;
        refresh();
        return this;
    }

    private View buildItem(Tab tab, int index) {
        Context context = getContext();
        FrameLayout item = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        int iconSize = px(TypedValue.COMPLEX_UNIT_DIP, 24);
        column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView label = new TextView(context);
        label.setText(tab.getName());
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = px(TypedValue.COMPLEX_UNIT_DIP, 2);
        column.addView(label, lp);
        item.addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.parseColor("#FFFF3B30"));
        red.setCornerRadius(px(TypedValue.COMPLEX_UNIT_DIP, 9));
        badge.setBackground(red);
        FrameLayout.LayoutParams bp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        bp.leftMargin = px(TypedValue.COMPLEX_UNIT_DIP, 20);
        bp.topMargin = px(TypedValue.COMPLEX_UNIT_DIP, 2);
        item.addView(badge, bp);
        item.setTag(new Object[]{icon, label, badge});
        item.setOnClickListener(v -> {
            if (!noSelect) {
                focusIndex = index;
                refresh();
            }
            if (onTabChangeListener != null) onTabChangeListener.onTabChanged(v, index);
        });
        return item;
    }

    private void refresh() {
        for (int i = 0; i < items.size(); i++) {
            Tab tab = tabs.get(i);
            View item = items.get(i);
            Object[] parts = (Object[]) item.getTag();
            ImageView icon = (ImageView) parts[0];
            TextView label = (TextView) parts[1];
            TextView badge = (TextView) parts[2];
            boolean focused = i == focusIndex;
            int color = focused ? focusColor : normalColor;
            item.setSelected(focused);
            Drawable d = focused && tab.getFocusIcon() != null ? tab.getFocusIcon() : tab.getIcon();
            icon.setImageDrawable(d);
            if (noDyeing) icon.clearColorFilter();
            else icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            label.setTextColor(color);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (tabClickBackground == TabClickBackgroundValue.EMPTY) {
                item.setBackground(null);
            } else {
                TypedValue tv = new TypedValue();
                if (getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, tv, true)) {
                    item.setBackgroundResource(tv.resourceId);
                }
            }
            int num = tab.getUnreadNum();
            int pad = px(TypedValue.COMPLEX_UNIT_DIP, 4);
            if (num == 0) {
                badge.setVisibility(GONE);
            } else if (num < 0) {
                int dot = px(TypedValue.COMPLEX_UNIT_DIP, 8);
                badge.setText("");
                badge.setPadding(0, 0, 0, 0);
                badge.setMinWidth(dot);
                badge.setMinHeight(dot);
                badge.getLayoutParams().width = dot;
                badge.getLayoutParams().height = dot;
                badge.setVisibility(VISIBLE);
            } else {
                int size = px(TypedValue.COMPLEX_UNIT_DIP, 16);
                badge.setText(num > tab.getMaxUnreadNum() ? tab.getMaxUnreadNum() + "+" : String.valueOf(num));
                badge.setPadding(pad, 0, pad, 0);
                badge.setMinWidth(size);
                badge.setMinHeight(size);
                badge.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                badge.getLayoutParams().height = size;
                badge.setVisibility(VISIBLE);
            }
            badge.requestLayout();
        }
    }

    private int px(int unit, float value) {
        return Math.round(TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics()));
    }
}
