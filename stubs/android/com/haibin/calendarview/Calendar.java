// Stand-in for Calendar (com.haibin.calendarview), not served by the registry: the members this app calls.
package com.haibin.calendarview;

import android.text.TextUtils;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** One day of the calendar with its marks (schemes). Equal, ordered and keyed (toString) by date. */
public final class Calendar implements Serializable, Comparable<Calendar> {

    private int year, month, day;
    private boolean currentMonth, currentDay;
    private String scheme = "";   // no note: callers test its length
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public boolean isCurrentMonth() { return currentMonth; }
    public boolean isCurrentDay() { return currentDay; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    public List<Scheme> getSchemes() { return schemes; }

    public void addScheme(Scheme s) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(s);
    }

    public void addScheme(int schemeColor, String scheme) {
        addScheme(new Scheme(schemeColor, scheme));
    }

    public boolean hasScheme() {
        return (schemes != null && !schemes.isEmpty()) || !TextUtils.isEmpty(scheme);
    }

    /** Copies the marks of another calendar (the one given to setSchemeDate) onto this day. */
    void mergeScheme(Calendar marks) {
        scheme = marks.scheme;
        schemeColor = marks.schemeColor;
        schemes = marks.schemes;
    }

    LocalDate toLocalDate() { return LocalDate.of(year, month, day); }

    /** A day cell: month is the month shown, today marks the current day. */
    static Calendar of(LocalDate d, int shownMonth, LocalDate today) {
        Calendar c = new Calendar();
        c.currentMonth = d.getMonthValue() == shownMonth;
        c.currentDay = d.equals(today);
        c.year = d.getYear();
        c.month = d.getMonthValue();
        c.day = d.getDayOfMonth();
        return c;
    }

    @Override
    public int compareTo(Calendar o) {
        return o == null ? 1 : Integer.compare(key(), o.key());
    }

    private int key() { return year * 10000 + month * 100 + day; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() { return key(); }

    /** yyyyMMdd, the key setSchemeDate's map uses. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%d%02d%02d", year, month, day);
    }

    /** One mark of a day: a colour and a text. */
    public static final class Scheme implements Serializable {
        /**
         * Only colour and text here; the library's Scheme also holds a type and an extra text.
         */
        private int shcemeColor;
        private String scheme;

        public Scheme() {}

        public Scheme(int shcemeColor, String scheme) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public int getShcemeColor() { return shcemeColor; }
        public String getScheme() { return scheme; }
        public void setScheme(String scheme) { this.scheme = scheme; }
    }
}
