// Stand-in for MonthView (com.haibin.calendarview), not served by the registry: the hooks the app's month views override.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Month grid for single selection: each cell is drawn as selection, then marks, then text. */
public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    final void drawCell(Canvas canvas, Calendar calendar, int index, int x, int y) {
        boolean hasScheme = calendar.hasScheme(), selected = isSelected(calendar);
        if (hasScheme) {
            // A selected day shows its marks too only when onDrawSelected returns true.
            if (!selected || onDrawSelected(canvas, calendar, x, y, true)) {
                // With colour 0 the paint keeps its last colour here, while the library resets it
                // to the theme scheme colour.
                if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
                onDrawScheme(canvas, calendar, x, y);
            }
        } else if (selected) {
            onDrawSelected(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
