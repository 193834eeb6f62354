// Stand-in for haibin CalendarView's CalendarLayout (com.haibin.calendarview, served by no registry): a plain
// vertical container for a CalendarView and the content under it (this stand-in does not fold to a week).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
