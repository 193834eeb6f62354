// Stand-in for haibin CalendarView's MonthView (com.haibin.calendarview, served by no registry): the grid of a
// month's weeks (with the days of the months around it that fill the first and last row), drawn through the
// hooks the app's month views override: s at each item, then x for the selected day (true: draw its scheme too),
// w for the scheme, y for the texts.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    /** An object for a touch at x, y on day; none by default. */
    public Object n(float x, float y, Calendar day) {
        return null;
    }

    /** Called before each item is drawn, with its origin. */
    protected void s(int x, int y) {
    }

    protected abstract void w(Canvas canvas, Calendar day, int x, int y);

    protected abstract boolean x(Canvas canvas, Calendar day, int x, int y, boolean hasScheme);

    protected abstract void y(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    List<Calendar> days(int year, int month, Calendar selected, int weekStart) {
        java.util.Calendar day = new GregorianCalendar(year, month - 1, 1);
        int lead = (day.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        int count = (lead + CalendarUtil.getMonthDays(year, month) + 6) / 7 * 7;
        day.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> list = new ArrayList<>();
        for (int n = 0; n < count; n++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            int dayYear = day.get(java.util.Calendar.YEAR), dayMonth = day.get(java.util.Calendar.MONTH) + 1;
            list.add(new Calendar(dayYear, dayMonth, day.get(java.util.Calendar.DAY_OF_MONTH), dayYear == year && dayMonth == month));
        }
        return list;
    }

    @Override
    void drawItem(Canvas canvas, Calendar day, int left, int top) {
        s(left, top);
        boolean hasScheme = day.hasScheme(), selected = e(day);
        if (selected ? x(canvas, day, left, top, hasScheme) && hasScheme : hasScheme) w(canvas, day, left, top);
        y(canvas, day, left, top, hasScheme, selected);
    }
}
