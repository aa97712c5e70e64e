package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for haibin CalendarView: a month view and a week view, of the classes the layout names
 * in month_view and week_view, sharing one selected day (today at first). Tapping a day or
 * scrolling to it selects it unless the intercept listener refuses it.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    final MonthView monthView;
    final WeekView weekView;
    final int itemHeight;
    Calendar selected;
    int shownYear;
    int shownMonth;
    OnCalendarInterceptListener interceptListener;
    OnCalendarSelectListener selectListener;
    OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        monthView = (MonthView) create(context, array.getString(R.styleable.CalendarView_month_view));
        weekView = (WeekView) create(context, array.getString(R.styleable.CalendarView_week_view));
        array.recycle();
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        selected = Calendar.of(java.util.Calendar.getInstance());
        shownYear = selected.year;
        shownMonth = selected.month;
        monthView.owner = this;
        weekView.owner = this;
        addView(monthView, ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * 6);
        addView(weekView, ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        weekView.setVisibility(View.GONE);
    }

    static View create(Context context, String className) {
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("calendar view class " + className, e);
        }
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        invalidateViews();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /** Shows and selects the day, as a selection made in code; there is no animation to smooth. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar calendar = new Calendar(year, month, day);
        if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, false);
            return;
        }
        select(calendar, false);
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    void onDayClicked(Calendar calendar) {
        if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        select(calendar, true);
    }

    final void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        if (calendar.year != shownYear || calendar.month != shownMonth) {
            shownYear = calendar.year;
            shownMonth = calendar.month;
            if (monthChangeListener != null) {
                monthChangeListener.onMonthChange(shownYear, shownMonth);
            }
        }
        invalidateViews();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /** The week of the selected day in place of the month (true), or the month again (false). */
    final void showWeek(boolean week) {
        monthView.setVisibility(week ? View.GONE : View.VISIBLE);
        weekView.setVisibility(week ? View.VISIBLE : View.GONE);
    }

    final void invalidateViews() {
        monthView.invalidate();
        weekView.invalidate();
    }
}
