// Stand-in for haibin CalendarView's day-grid base (com.haibin.calendarview, served by no registry): the shared
// part of MonthView and WeekView. Members keep the short names the app's month/week views use:
// paints b current-month day, c other-month day, d current-month lunar, e selected lunar, f other-month lunar,
// g scheme lunar, h scheme mark, i selected background, j scheme day, k selected day, l today, m today lunar;
// p item height, q item width, r text baseline within an item, z year and A month shown.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected Paint b = text(0xff333333, 14);
    protected Paint c = text(0xffe1e1e1, 14);
    protected Paint d = text(0xffcfcfcf, 10);
    protected Paint e = text(0xff333333, 10);
    protected Paint f = text(0xffe1e1e1, 10);
    protected Paint g = text(0xffcfcfcf, 10);
    protected Paint h = fill(0xfff1f3f6);
    protected Paint i = fill(0xfffff8e1);
    protected Paint j = text(0xff333333, 14);
    protected Paint k = text(0xff333333, 14);
    protected Paint l = text(0xff4cbaff, 14);
    protected Paint m = text(0xff4cbaff, 10);
    protected int p;
    protected int q;
    protected int r;
    protected int z;
    protected int A;
    CalendarView owner;
    List<Calendar> items = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
    }

    private Paint text(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    private static Paint fill(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** The days to show for the given month and selection. */
    abstract List<Calendar> days(int year, int month, Calendar selected, int weekStart);

    /** Called once the item sizes are known, before drawing. */
    protected void h() {
    }

    /** Whether day is the selected day. */
    protected boolean e(Calendar day) {
        return owner != null && day.equals(owner.getSelectedCalendar());
    }

    /** Whether day is intercepted (shown as not selectable); no interceptor exists here, so none is. */
    protected boolean f(Calendar day) {
        return false;
    }

    public int getWeekStartWith() {
        return owner == null ? java.util.Calendar.SUNDAY : owner.getWeekStart();
    }

    void setItems(int year, int month, List<Calendar> items) {
        z = year;
        A = month;
        this.items = items;
        measureItems();
        requestLayout();
        invalidate();
    }

    int rows() {
        return Math.max(1, (items.size() + 6) / 7);
    }

    private void measureItems() {
        q = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        p = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows();
        r = (int) (p / 2f - (b.ascent() + b.descent()) / 2);
        h();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows() * itemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int hh, int oldw, int oldh) {
        measureItems();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && q > 0 && p > 0) {
            int col = (int) ((event.getX() - getPaddingLeft()) / q);
            int index = (int) ((event.getY() - getPaddingTop()) / p) * 7 + col;
            if (col >= 0 && col < 7 && index >= 0 && index < items.size() && owner != null && !f(items.get(index))) {
                owner.onDayClick(items.get(index));
            }
            performClick();
        }
        return true;
    }

    /** Draws day in the item at x, y through the subclass hooks. */
    abstract void drawItem(Canvas canvas, Calendar day, int x, int y);

    @Override
    protected void onDraw(Canvas canvas) {
        for (int n = 0; n < items.size(); n++) {
            drawItem(canvas, items.get(n), getPaddingLeft() + (n % 7) * q, getPaddingTop() + (n / 7) * p);
        }
    }
}
