// Stand-in for WeekView (com.haibin.calendarview), not served by the registry: the hooks the app's week views override.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** One-week row for single selection; the hooks get x only, as the row is the whole view. */
public abstract class WeekView extends BaseWeekView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    final void drawCell(Canvas canvas, Calendar calendar, int index, int x, int y) {
        boolean hasScheme = calendar.hasScheme(), selected = isSelected(calendar);
        if (hasScheme) {
            if (!selected || onDrawSelected(canvas, calendar, x, true)) {
                // A zero scheme colour leaves mSchemePaint at the colour it last had, whereas the
                // library resets it to the theme's scheme colour.
                if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
                onDrawScheme(canvas, calendar, x);
            }
        } else if (selected) {
            onDrawSelected(canvas, calendar, x, false);
        }
        onDrawText(canvas, calendar, x, hasScheme, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
