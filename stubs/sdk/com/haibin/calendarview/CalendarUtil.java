// Stand-in for haibin CalendarView's CalendarUtil (com.haibin.calendarview, served by no registry): month lengths
// and week rows.
package com.haibin.calendarview;

import java.util.GregorianCalendar;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** month: 1 to 12. */
    public static int getMonthDays(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * The week row, from 1, that year/month/day falls in, counting weeks that start on weekStart
     * (java.util.Calendar.SUNDAY …) from the week holding minYear/minMonth/minDay.
     */
    public static int getPositionIndex(int minYear, int minMonth, int minDay, int year, int month, int day, int weekStart) {
        java.util.Calendar min = new GregorianCalendar(minYear, minMonth - 1, minDay);
        int lead = (min.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        return (lead + daysBetween(min, new GregorianCalendar(year, month - 1, day))) / 7 + 1;
    }

    static int daysBetween(java.util.Calendar from, java.util.Calendar to) {
        long offset = to.get(java.util.Calendar.ZONE_OFFSET) + to.get(java.util.Calendar.DST_OFFSET)
                - from.get(java.util.Calendar.ZONE_OFFSET) - from.get(java.util.Calendar.DST_OFFSET);
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis() + offset) / 86400000d);
    }
}
