// Stand-in for haibin CalendarView's WeekView (com.haibin.calendarview, served by no registry): the one week
// row holding the selected day, drawn through the hooks the app's week view overrides: x for the selected day
// (true: draw its scheme too), w for the scheme, y for the texts.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    protected abstract void w(Canvas canvas, Calendar day, int x);

    protected abstract boolean x(Canvas canvas, Calendar day, int x, boolean hasScheme);

    protected abstract void y(Canvas canvas, Calendar day, int x, boolean hasScheme, boolean isSelected);

    @Override
    List<Calendar> days(int year, int month, Calendar selected, int weekStart) {
        java.util.Calendar day = selected.toJava();
        day.add(java.util.Calendar.DAY_OF_MONTH, -((day.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7));
        List<Calendar> list = new ArrayList<>();
        for (int n = 0; n < 7; n++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            int dayMonth = day.get(java.util.Calendar.MONTH) + 1;
            list.add(new Calendar(day.get(java.util.Calendar.YEAR), dayMonth, day.get(java.util.Calendar.DAY_OF_MONTH), dayMonth == month));
        }
        return list;
    }

    @Override
    void drawItem(Canvas canvas, Calendar day, int left, int top) {
        boolean hasScheme = day.hasScheme(), selected = e(day);
        if (selected ? x(canvas, day, left, hasScheme) && hasScheme : hasScheme) w(canvas, day, left);
        y(canvas, day, left, hasScheme, selected);
    }
}
