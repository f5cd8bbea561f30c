/*
 * Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker), which no registry
 * here serves. Written for this project from its callers: year, month and day columns kept within setRange.
 * The listener hears every change of the shown date, by the user or by setDefaultValue, but not a fresh range.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private DateEntity startValue;
    private DateEntity endValue;
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheelView = addWheel(context);
        monthWheelView = addWheel(context);
        dayWheelView = addWheel(context);
        setRange(null, null);
    }

    private WheelView addWheel(Context context) {
        WheelView wheelView = new WheelView(context);
        wheelView.listener = (wheel, position) -> select(
                (Integer) yearWheelView.getCurrentItem(),
                (Integer) monthWheelView.getCurrentItem(),
                (Integer) dayWheelView.getCurrentItem(), true);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheelView;
    }

    public WheelView getYearWheelView() {
        return yearWheelView;
    }

    public WheelView getDayWheelView() {
        return dayWheelView;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /** A null start stands for a hundred years before today, a null end for a hundred years after. */
    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue != null ? startValue : DateEntity.yearOnFuture(-100);
        this.endValue = endValue != null ? endValue : DateEntity.yearOnFuture(100);
        select(this.startValue.getYear(), this.startValue.getMonth(), this.startValue.getDay(), false);
    }

    public void setDefaultValue(DateEntity value) {
        select(value.getYear(), value.getMonth(), value.getDay(), true);
    }

    /** Shows the given date, moved into the range first; each column offers only the values the range allows. */
    private void select(int year, int month, int day, boolean notify) {
        day = Math.min(day, daysIn(year, month));
        int key = year * 10000 + month * 100 + day;
        DateEntity bound = key < keyOf(startValue) ? startValue : key > keyOf(endValue) ? endValue : null;
        if (bound != null) {
            year = bound.getYear();
            month = bound.getMonth();
            day = bound.getDay();
        }
        boolean firstYear = year == startValue.getYear();
        boolean lastYear = year == endValue.getYear();
        fill(yearWheelView, startValue.getYear(), endValue.getYear(), year);
        fill(monthWheelView, firstYear ? startValue.getMonth() : 1, lastYear ? endValue.getMonth() : 12, month);
        fill(dayWheelView, firstYear && month == startValue.getMonth() ? startValue.getDay() : 1,
                lastYear && month == endValue.getMonth() ? endValue.getDay() : daysIn(year, month), day);
        if (notify && onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(year, month, day);
        }
    }

    private static void fill(WheelView wheelView, int from, int to, int selected) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        wheelView.setData(values);
        wheelView.setSelectedPosition(selected - from);
    }

    private static int keyOf(DateEntity date) {
        return date.getYear() * 10000 + date.getMonth() * 100 + date.getDay();
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
