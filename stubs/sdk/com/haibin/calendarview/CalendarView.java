// Stand-in for haibin CalendarView's CalendarView (com.haibin.calendarview, served by no registry): a week bar
// over one month (or week) of days, drawn by the view class the layout names in app:month_view (or
// app:week_view). Shows today's month with today selected; a tap on a day selects it (a day of the months
// around moves to its month), scrollToCalendar moves there; the listeners hear of new selections, months and years.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String WEEK_NAMES = "日一二三四五六";
    private final int weekStart = java.util.Calendar.SUNDAY;
    private final BaseView dayView;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int year;
    private int month;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (int n = 0; n < 7; n++) {
            TextView name = new TextView(context);
            name.setText(String.valueOf(WEEK_NAMES.charAt((weekStart - 1 + n) % 7)));
            name.setTextSize(12);
            name.setTextColor(0xff999999);
            name.setGravity(Gravity.CENTER);
            weekBar.addView(name, new LayoutParams(0, (int) (30 * getResources().getDisplayMetrics().density), 1f));
        }
        addView(weekBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dayView = createDayView(context, attrs);
        dayView.owner = this;
        addView(dayView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        selected = new Calendar(year, month, now.get(java.util.Calendar.DAY_OF_MONTH), true);
        refresh();
    }

    /** The view class named by the layout's app:month_view or app:week_view; a plain month of day numbers without. */
    private static BaseView createDayView(Context context, AttributeSet attrs) {
        String name = null;
        for (int n = 0; attrs != null && n < attrs.getAttributeCount(); n++) {
            String attr = attrs.getAttributeName(n);
            if ("month_view".equals(attr) || ("week_view".equals(attr) && name == null)) name = attrs.getAttributeValue(n);
        }
        if (name != null) {
            try {
                return (BaseView) Class.forName(name).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("calendar view class " + name, e);
            }
        }
        return new MonthView(context) {
            @Override
            protected void w(Canvas canvas, Calendar day, int x, int y) {
            }

            @Override
            protected boolean x(Canvas canvas, Calendar day, int x, int y, boolean hasScheme) {
                canvas.drawCircle(x + q / 2f, y + p / 2f, Math.min(p, q) / 2f * 0.8f, i);
                return false;
            }

            @Override
            protected void y(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected) {
                canvas.drawText(String.valueOf(day.getDay()), x + q / 2f, y + r,
                        isSelected ? k : day.isCurrentDay() ? l : day.isCurrentMonth() ? b : c);
            }
        };
    }

    int getWeekStart() {
        return weekStart;
    }

    Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Marks the days of the map (keyed by Calendar.toString()) with their schemes. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        refresh();
    }

    /** Shows the month of year/month/day (month 1 to 12) and selects that day. */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        select(new Calendar(year, month, Math.max(1, Math.min(day, CalendarUtil.getMonthDays(year, month))), true), false);
    }

    void onDayClick(Calendar day) {
        if (!day.isCurrentMonth()) showMonth(day.getYear(), day.getMonth());
        select(day, true);
    }

    private void showMonth(int year, int month) {
        if (year == this.year && month == this.month) return;
        boolean newYear = year != this.year;
        this.year = year;
        this.month = month;
        refresh();
        if (newYear && yearListener != null) yearListener.onYearChange(year);
        if (monthListener != null) monthListener.onMonthChange(year, month);
    }

    private void select(Calendar day, boolean isClick) {
        boolean changed = !day.equals(selected);
        selected = day;
        refresh();
        if ((changed || isClick) && selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    private void refresh() {
        List<Calendar> days = dayView.days(year, month, selected, weekStart);
        for (Calendar day : days) {
            Calendar marked = schemes.get(day.toString());
            if (marked != null) day.getSchemes().addAll(marked.getSchemes());
        }
        dayView.setItems(year, month, days);
    }
}
