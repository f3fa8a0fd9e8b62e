// Stand-in for RangeMonthView (com.haibin.calendarview), not served by the registry: the hooks the app's month views override.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Month grid for range selection: a selected cell knows whether its neighbours are selected, to join the band. */
public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    final void drawCell(Canvas canvas, Calendar calendar, int index, int x, int y) {
        boolean hasScheme = calendar.hasScheme(), selected = isSelected(calendar);
        boolean pre = isSelected(index - 1), next = isSelected(index + 1);
        if (hasScheme) {
            if (!selected || onDrawSelected(canvas, calendar, x, y, true, pre, next)) {
                // A zero scheme colour leaves mSchemePaint at the colour it last had, whereas the
                // library resets it to the theme's scheme colour.
                if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
                onDrawScheme(canvas, calendar, x, y, selected);
            }
        } else if (selected) {
            onDrawSelected(canvas, calendar, x, y, false, pre, next);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
