package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for haibin CalendarView's CalendarLayout: a vertical layout holding a CalendarView over
 * the content, which can fold the calendar to the week of the selected day.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Folds the month to one week, leaving the content below the rest of the height. */
    public void shrink() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                ((CalendarView) getChildAt(i)).showWeek(true);
            }
        }
    }
}
