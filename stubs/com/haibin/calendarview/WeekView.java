package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for haibin CalendarView's WeekView: the Sunday-to-Saturday week of the selected day;
 * subclasses draw the selection, scheme and text of each day.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    /** Called before each cell is drawn. */
    protected void onLoopStart(int x) {
    }

    final Calendar cell(int index) {
        java.util.Calendar date = owner.selected.toJava();
        date.add(java.util.Calendar.DAY_OF_MONTH, index - (date.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        Calendar day = Calendar.of(date);
        day.currentMonth = day.month == owner.selected.month;
        return day;
    }

    @Override
    Calendar dayAt(float x, float y) {
        return cell(Math.min(6, (int) (x / mItemWidth)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureCells();
        for (int i = 0; i < 7; i++) {
            int x = i * mItemWidth;
            Calendar day = cell(i);
            onLoopStart(x);
            boolean selected = day.isSameDay(owner.selected);
            // No scheme dates are set on this calendar, so no day carries a scheme.
            if (selected) {
                onDrawSelected(canvas, day, x, false);
            }
            onDrawText(canvas, day, x, false, selected);
        }
    }
}
