/*
 * Draws a month grid on top of MonthView. Each day shows its number and lunar text, and a grey
 * filled circle marks today when today is not selected. Days with a scheme get a white mark in the
 * top-right corner carrying the scheme text, and w() puts a small dot under a day. The constructor
 * prepares the extra paints and sizes in pixels, and h() then derives sizes from q and p. y()
 * recolours the shared paints b, c, d, f, g and j for each cell before choosing among them. onDraw
 * writes index labels before the base drawing runs.
 */
package com.miririo.mod_main.module.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;

public class MixMonthView extends MonthView {
    public Paint schemeTextPaint = new Paint();
    public Paint solarTermPaint = new Paint();

    public Paint pointPaint = new Paint(); // dot under days that have a scheme

    public Paint todayCirclePaint = new Paint();


    /**
     * Radius of the dot drawn by w(), 2 dp in pixels.
     */
    public float pointRadius;

    /**
     * Radius of the scheme mark, 7 dp; at density 3 that is 21 px.
     */
    public float schemeDotRadius;
    /**
     * Gap of 3 dp between the mark and the cell side; w() uses three times this to lift its dot
     * above y + p.
     */
    public int schemeMargin;
    /**
     * Offset from y + schemeMargin to the scheme text baseline, fixed once in the constructor.
     */
    public float schemeTextBaseline;
    /**
     * Radius of the selection and today circles, set in h() from q and p.
     */
    public int selectedRadius;
    public Paint schemeMarkPaint = new Paint();

    public MixMonthView(Context context) {
        super(context);
        schemeTextPaint.setTextSize(dipToPx(context, 8));
        schemeTextPaint.setColor(0xFFFFFFFF);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        solarTermPaint.setColor(0xff489dff);
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);

        schemeMarkPaint.setAntiAlias(true);
        schemeMarkPaint.setStyle(Paint.Style.FILL);
        schemeMarkPaint.setTextAlign(Paint.Align.CENTER);
        schemeMarkPaint.setFakeBoldText(true);
        schemeMarkPaint.setColor(Color.WHITE);

        todayCirclePaint.setAntiAlias(true);
        todayCirclePaint.setStyle(Paint.Style.FILL);
        todayCirclePaint.setColor(0xffEAEAEA);

        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint.setColor(Color.RED);


        schemeDotRadius = dipToPx(getContext(), 7);
        schemeMargin = dipToPx(getContext(), 3);
        pointRadius = dipToPx(context, 2);

        // Baseline of the scheme text, centred vertically in the scheme dot
        Paint.FontMetrics metrics = schemeMarkPaint.getFontMetrics();
        // Starts from the mark radius, subtracts the font descent, adds half the full
        // top-to-bottom font height, then adds 1 dp.
        schemeTextBaseline = schemeDotRadius - metrics.descent
                + (metrics.bottom - metrics.top) / 2
                + dipToPx(getContext(), 1);
    }

    @Override
    public void h() {
        // Copies d's text size so that solar-term text drawn with solarTermPaint matches text
        // drawn with d.
        solarTermPaint.setTextSize(d.getTextSize());
        // Integer division runs before the multiply: a minimum of 110 gives 110 / 11 = 10, times 5
        // = 50, and any remainder below 11 is dropped.
        selectedRadius = Math.min(q, p) / 11 * 5;
    }

    @Override
    public Object n(float x, float y, Calendar calendarDay) {
        // Ignores x and y and returns the boxed result of CalendarUtil.getPositionIndex for the
        // day's month and day, with z in both year slots and 1, 1 as the start month and day.
        return CalendarUtil.getPositionIndex(z, 1, 1, z, calendarDay.getMonth(), calendarDay.getDay(), getWeekStartWith());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws the position index of each row, from the month's first day to its last, down the left edge
        int startIndex = CalendarUtil.getPositionIndex(z, 1, 1, z, A, 1, getWeekStartWith());
        int endIndex = CalendarUtil.getPositionIndex(z, 1, 1, z, A, CalendarUtil.getMonthDays(z, A), getWeekStartWith());
        // Labels are centred on half of 52 dp, so at density 2 they sit at x = 52.
        int xOffset = dipToPx(getContext(), 52) / 2;
        int yOffset = 0;
        // Draws endIndex - startIndex + 1 labels, each p lower than the last, starting at r. For
        // example, indices 10 to 14 give five labels.
        for (; startIndex <= endIndex; startIndex++) {
            canvas.drawText(String.valueOf(startIndex), xOffset, r + yOffset, c);
            yOffset += p;
        }
        // Runs after the labels, so cell content paints over them wherever the two overlap.
        super.onDraw(canvas);
    }

    @Override
    public void w(Canvas canvas, Calendar calendarDay, int x, int y) {
            // The shared paint's colour is reset on every call, white when e(calendarDay) holds
            // and grey otherwise.
            if (e(calendarDay)){
                pointPaint.setColor(Color.WHITE);
            }
            else {
                pointPaint.setColor(Color.GRAY);
            }

            // The dot is centred at x + q / 2 and raised 3 × schemeMargin from y + p; at density 3
            // that is 27 px up.
            canvas.drawCircle(x + q / 2, y + p - schemeMargin * 3, pointRadius, pointPaint);
    }

    @Override
    public boolean x(Canvas canvas, Calendar calendarDay, int x, int y, boolean hasScheme) {
        // Fills a circle of selectedRadius centred at x + q / 2, y + p / 2 with paint i, and
        // always reports true.
        canvas.drawCircle(x + q / 2, y + p / 2, selectedRadius, i);
        return true;
    }

    @Override
    public void y(Canvas canvas, Calendar calendarDay, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        // top lies p / 6 above y; for p = 120 that is 20 px, and the day number baseline is r +
        // top.
        int top = y - p / 6;
        int cy = y + p / 2;
        // The today circle is skipped when the day is selected, so the selected drawing stays
        // unchanged.
        if (calendarDay.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, selectedRadius, todayCirclePaint);
        }

        if (hasScheme) {
            // Scheme mark in the top-right corner of the cell
            int mSchemeBaseLine = y;
            // The mark centre sits schemeMargin + schemeDotRadius below y, and schemeMargin + half
            // the radius left of x + q.
            canvas.drawCircle(x + q - schemeMargin - schemeDotRadius / 2, mSchemeBaseLine + schemeMargin + schemeDotRadius, schemeDotRadius, schemeMarkPaint);
            // The text takes the scheme's own colour, while the mark itself stays white.
            schemeTextPaint.setColor(calendarDay.getSchemeColor());
            canvas.drawText(calendarDay.getScheme(), x + q - schemeMargin - schemeDotRadius, mSchemeBaseLine + schemeMargin + schemeTextBaseline, schemeTextPaint);
        }

        // Weekend days of the current month are drawn in blue
        if (calendarDay.isWeekend() && calendarDay.isCurrentMonth())
        {
            this.b.setColor(0xff489dff);
            this.d.setColor(0xff489dff);

            this.j.setColor(0xff489dff);
            this.g.setColor(0xff489dff);

            this.f.setColor(0xff489dff);
            this.c.setColor(0xff489dff);
        } else {
            this.b.setColor(0xff333333);
            this.d.setColor(0xffcfcfcf);

            this.j.setColor(0xff333333);
            this.g.setColor(0xffcfcfcf);

            this.f.setColor(0xffe1e1e1);
            this.c.setColor(0xffe1e1e1);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, r + top, k);
            // The lunar line sits at r + y + p / 10, below the number drawn at r + top.
            canvas.drawText(calendarDay.getLunar(), cx, r + y + p / 10, e);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, r + top,
                    calendarDay.isCurrentMonth() ? j : c);
            // With a scheme, the lunar text switches to solarTermPaint only when the day has a
            // non-empty solar term, and uses g otherwise.
            canvas.drawText(calendarDay.getLunar(), cx, r + y + p / 10,
                    !TextUtils.isEmpty(calendarDay.getSolarTerm()) ? solarTermPaint : g);
        } else {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, r + top,
                    calendarDay.isCurrentDay() ? l : calendarDay.isCurrentMonth() ? b : c);
            // Today always uses m. Other current-month days use solarTermPaint when they have a
            // solar term and d when they don't, and days outside the month use f.
            canvas.drawText(calendarDay.getLunar(), cx, r + y + p / 10, calendarDay.isCurrentDay() ? m : calendarDay.isCurrentMonth() ? !TextUtils.isEmpty(calendarDay.getSolarTerm()) ? solarTermPaint : d : f);
        }
    }

    /**
     * Rounds to the nearest pixel: 7 dp at density 2.75 is 19.25, plus 0.5 truncates to 19.
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
