// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by the registry: the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/**
 * Year, month and day wheels linked within a range: choosing a year refills the months it allows,
 * choosing a month refills its days. With resetWhenLinkage the refilled wheel starts at its first
 * item, otherwise it keeps its value where it can.
 */
public class DateWheelLayout extends BaseWheelLayout {

    private final WheelView yearWheel, monthWheel, dayWheel;
    private DateEntity start = DateEntity.target(2000, 1, 1), end = DateEntity.target(2050, 12, 31);
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        yearWheel.setOnWheelChangedListener((view, position) -> fillMonths(selected(monthWheel)));
        monthWheel.setOnWheelChangedListener((view, position) -> fillDays(selected(dayWheel)));
        setRange(start, end, DateEntity.today());
    }

    public void setDateMode(@DateMode int mode) {
        yearWheel.setVisibility(mode == DateMode.YEAR_MONTH_DAY || mode == DateMode.YEAR_MONTH ? View.VISIBLE : View.GONE);
        monthWheel.setVisibility(mode == DateMode.NONE ? View.GONE : View.VISIBLE);
        dayWheel.setVisibility(mode == DateMode.YEAR_MONTH_DAY || mode == DateMode.MONTH_DAY ? View.VISIBLE : View.GONE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        yearWheel.setFormatter(item -> formatter.formatYear((Integer) item));
        monthWheel.setFormatter(item -> formatter.formatMonth((Integer) item));
        dayWheel.setFormatter(item -> formatter.formatDay((Integer) item));
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        setRange(startValue, endValue, null);
    }

    /** The wheels offer startValue..endValue and start on defaultValue (kept in the range), or startValue. */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue;
        end = endValue;
        setDefaultValue(defaultValue == null ? startValue : defaultValue);
    }

    public void setDefaultValue(DateEntity value) {
        DateEntity v = value.toNumber() < start.toNumber() ? start : value.toNumber() > end.toNumber() ? end : value;
        yearWheel.setData(numbers(start.getYear(), end.getYear()), v.getYear() - start.getYear());
        boolean reset = resetWhenLinkage;
        resetWhenLinkage = false;
        fillMonths(v.getMonth());
        fillDays(v.getDay());
        resetWhenLinkage = reset;
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) { this.resetWhenLinkage = resetWhenLinkage; }

    public int getSelectedYear() { return selected(yearWheel); }

    public int getSelectedMonth() { return selected(monthWheel); }

    public int getSelectedDay() { return selected(dayWheel); }

    private static int selected(WheelView wheel) {
        Integer value = wheel.getCurrentItem();
        return value == null ? 0 : value;
    }

    private void fillMonths(int keep) {
        int year = selected(yearWheel);
        int min = year == start.getYear() ? start.getMonth() : 1, max = year == end.getYear() ? end.getMonth() : 12;
        fill(monthWheel, min, max, keep);
        fillDays(selected(dayWheel));
    }

    private void fillDays(int keep) {
        int year = selected(yearWheel), month = selected(monthWheel);
        if (month == 0) return;
        boolean first = year == start.getYear() && month == start.getMonth(), last = year == end.getYear() && month == end.getMonth();
        fill(dayWheel, first ? start.getDay() : 1, last ? end.getDay() : YearMonth.of(year, month).lengthOfMonth(), keep);
    }

    private void fill(WheelView wheel, int min, int max, int keep) {
        int value = resetWhenLinkage ? min : Math.max(min, Math.min(max, keep));
        wheel.setData(numbers(min, max), value - min);
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }
}
