// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by the registry: the members this app calls.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

/** A year, month (1-12) and day. */
public class DateEntity implements Serializable {
    private int year, month, day;

    public static DateEntity target(int year, int month, int day) {
        DateEntity e = new DateEntity();
        e.year = year;
        e.month = month;
        e.day = day;
        return e;
    }

    public static DateEntity today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return target(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getYear() { return year; }

    public int getMonth() { return month; }

    public int getDay() { return day; }

    /** Sortable yyyyMMdd number. */
    public int toNumber() { return year * 10000 + month * 100 + day; }
}
