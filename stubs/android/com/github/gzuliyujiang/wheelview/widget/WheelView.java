// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview), not served by the registry: the members this app calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling list of items with one current item, shown in the selected colour on the curtain.
 * A tap on a row (or setDefaultPosition) makes it current and tells the OnWheelChangedListener.
 * Items show formatItem(): the formatter's text, else provideText() for a TextProvider, else toString().
 */
public class WheelView extends ListView {

    private final List<Object> data = new ArrayList<>();
    private int current = -1;
    private int textColor = 0xFF888888, selectedTextColor = 0xFF000000, curtainColor = 0x11000000;
    private float textSize;
    private boolean selectedTextBold, curtainEnabled;
    private float curtainRadius;
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;
    private final int rowHeight;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() { return data.size(); }

        @Override
        public Object getItem(int position) { return data.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setText(formatItem(data.get(position)));
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            boolean isCurrent = position == current;
            row.setTextColor(isCurrent ? selectedTextColor : textColor);
            row.setTypeface(isCurrent && selectedTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (isCurrent && curtainEnabled) {
                GradientDrawable curtain = new GradientDrawable();
                curtain.setColor(curtainColor);
                curtain.setCornerRadius(curtainRadius);
                row.setBackground(curtain);
            } else {
                row.setBackground(null);
            }
            return row;
        }
    };

    public WheelView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = (int) (40 * density);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        setChoiceMode(CHOICE_MODE_SINGLE);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setAdapter(adapter);
        // Only a tap changes the current item here, and scrolling the list leaves it unchanged.
        // The library's wheel is a drawn view in which the item that settles in the centre after a
        // scroll becomes current.
        setOnItemClickListener((parent, view, position, id) -> setDefaultPosition(position));
    }

    /** Replaces the items; the current item becomes the one at position (no change notice). */
    public void setData(List<?> items, int position) {
        data.clear();
        if (items != null) data.addAll(items);
        moveTo(data.isEmpty() ? -1 : Math.max(0, Math.min(position, data.size() - 1)));
    }

    public void setData(List<?> items) {
        setData(items, 0);
    }

    /** Makes the item at position current, as a tap on its row does. */
    public void setDefaultPosition(int position) {
        if (position < 0 || position >= data.size()) return;
        moveTo(position);
        if (listener != null) listener.onWheelSelected(this, position);
    }

    private void moveTo(int position) {
        current = position;
        if (position >= 0) {
            setItemChecked(position, true);
            setSelection(Math.max(0, position - 2));
        } else {
            clearChoices();
        }
        adapter.notifyDataSetChanged();
    }

    public int getCurrentPosition() { return current; }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() { return current < 0 ? null : (T) data.get(current); }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        adapter.notifyDataSetChanged();
    }

    public String formatItem(Object item) {
        if (formatter != null) return formatter.formatItem(item);
        if (item instanceof TextProvider) return ((TextProvider) item).provideText();
        return String.valueOf(item);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) { this.listener = listener; }

    /** Takes android:textSize and android:textColor (selected colour) from a style resource. */
    public void setStyle(int style) {
        TypedArray a = getContext().obtainStyledAttributes(style, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        textSize = a.getDimension(0, textSize);
        selectedTextColor = a.getColor(1, selectedTextColor);
        a.recycle();
        adapter.notifyDataSetChanged();
    }

    public void setTextColor(int color) { textColor = color; adapter.notifyDataSetChanged(); }

    public void setSelectedTextColor(int color) { selectedTextColor = color; adapter.notifyDataSetChanged(); }

    public void setSelectedTextBold(boolean bold) { selectedTextBold = bold; adapter.notifyDataSetChanged(); }

    public void setTextSize(float px) { textSize = px; adapter.notifyDataSetChanged(); }

    /** The indicator lines are the row dividers. */
    public void setIndicator(boolean enabled, int color, float size) {
        // Every row gets a divider line, unlike the library's wheel, which draws the indicator
        // lines only above and below the centre row.
        setDivider(enabled ? new ColorDrawable(color) : null);
        setDividerHeight(enabled ? Math.max(1, (int) size) : 0);
    }

    /** The curtain is the background of the current row; corner 0 is square, any other rounded. */
    public void setCurtain(boolean enabled, int color, int corner) {
        curtainEnabled = enabled;
        curtainColor = color;
        curtainRadius = corner == 0 ? 0 : 8 * getResources().getDisplayMetrics().density;
        adapter.notifyDataSetChanged();
    }

    public int getRowHeight() { return rowHeight; }
}
