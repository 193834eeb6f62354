// Stand-in for haibin CalendarView's Calendar (com.haibin.calendarview, served by no registry): one day of the
// calendar with its schemes (marks such as amounts); toString() is the key setSchemeDate maps days by.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;
import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class Calendar implements Serializable {
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private int year;
    private int month;
    private int day;
    private boolean currentMonth = true;
    private final List<Scheme> schemes = new ArrayList<>();

    public static class Scheme implements Serializable {
        private final int type;
        private final int color;
        private final String scheme;
        private final String other;

        public Scheme(int type, int color, String scheme, String other) {
            this.type = type;
            this.color = color;
            this.scheme = scheme;
            this.other = other;
        }

        public int getType() {
            return type;
        }

        public int getColor() {
            return color;
        }

        public String getScheme() {
            return scheme;
        }

        public String getOther() {
            return other;
        }
    }

    public Calendar() {
    }

    Calendar(int year, int month, int day, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Whether the day belongs to the month the view shows (rows also show days of the months around it). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public boolean isWeekend() {
        int week = toJava().get(java.util.Calendar.DAY_OF_WEEK);
        return week == java.util.Calendar.SATURDAY || week == java.util.Calendar.SUNDAY;
    }

    /** The Chinese lunar day (初一 … 三十), or the lunar month's name on its first day. */
    public String getLunar() {
        if (Build.VERSION.SDK_INT < 24) return "";
        ChineseCalendar lunar = new ChineseCalendar(toJava().getTime());
        int d = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (d == 1) {
            int m = lunar.get(ChineseCalendar.MONTH);
            return (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + (m == 0 ? "正" : NUMBERS[m]) + "月";
        }
        if (d == 10 || d == 20 || d == 30) return (d == 10 ? "初" : NUMBERS[d / 10 - 1]) + "十";
        return (d < 10 ? "初" : d < 20 ? "十" : "廿") + NUMBERS[d % 10 - 1];
    }

    /** Solar terms are not worked out by this stand-in: always empty. */
    public String getSolarTerm() {
        return "";
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void addScheme(int type, int color, String scheme, String other) {
        schemes.add(new Scheme(type, color, scheme, other));
    }

    public boolean hasScheme() {
        return !schemes.isEmpty();
    }

    /** The first scheme's text, or null. */
    public String getScheme() {
        return schemes.isEmpty() ? null : schemes.get(0).getScheme();
    }

    /** The first scheme's colour, or 0. */
    public int getSchemeColor() {
        return schemes.isEmpty() ? 0 : schemes.get(0).getColor();
    }

    java.util.Calendar toJava() {
        return new GregorianCalendar(year, month - 1, day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** yyyyMMdd. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
