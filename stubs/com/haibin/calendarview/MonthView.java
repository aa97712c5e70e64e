package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for haibin CalendarView's MonthView: six weeks from the Sunday on or before the 1st of
 * the month shown; subclasses draw the selection, scheme and text of each day.
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Called before each cell is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    final Calendar cell(int index) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(owner.shownYear, owner.shownMonth - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, index - (date.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        Calendar day = Calendar.of(date);
        day.currentMonth = day.month == owner.shownMonth;
        return day;
    }

    @Override
    Calendar dayAt(float x, float y) {
        int column = Math.min(6, (int) (x / mItemWidth));
        int row = Math.min(5, (int) (y / mItemHeight));
        return cell(row * 7 + column);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureCells();
        for (int i = 0; i < 42; i++) {
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            Calendar day = cell(i);
            onLoopStart(x, y);
            boolean selected = day.isSameDay(owner.selected);
            // No scheme dates are set on this calendar, so no day carries a scheme.
            if (selected) {
                onDrawSelected(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, false, selected);
        }
    }
}
