/*
 * Draws a plain month grid of day numbers. w() draws a ring in paint h, and x() draws a filled
 * circle in paint i, both centred in the cell at x + q / 2, y + p / 2. h() switches paint h to
 * stroke style and sets the shared radius, and s() is overridden with an empty body.
 */
package com.miririo.mod_main.module.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

public class SimpleMonthView extends MonthView {
    public int selectedRadius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void h() {
        // Integer division first: a minimum of 110 gives 110 / 5 = 22, times 2 = 44.
        selectedRadius = Math.min(q, p) / 5 * 2;
        // Stroke style makes w() draw an outline rather than a filled disc.
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void s(int w, int h) {

    }

    @Override
    public void w(Canvas canvas, Calendar calendarDay, int x, int y) {
        canvas.drawCircle(x + q / 2, y + p / 2, selectedRadius, h);
    }

    @Override
    public boolean x(Canvas canvas, Calendar calendarDay, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, y + p / 2, selectedRadius, i);
        // Unlike the other views in this module, this returns false after filling the circle.
        return false;
    }

    @Override
    public void y(Canvas canvas, Calendar calendarDay,int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;

        // top equals y, so every number baseline is r below y.
        int top = y;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, r + top, k);
        }  else if (hasScheme) {
            // With a scheme, today uses l, other current-month days use j, and days outside the
            // month use c.
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, r + top,
                    calendarDay.isCurrentDay() ? l :
                            calendarDay.isCurrentMonth() ? j : c);
        } else {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, r + top,
                    calendarDay.isCurrentDay() ? l : calendarDay.isCurrentMonth() ? b : c);
        }
    }
}
