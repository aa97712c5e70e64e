/*
 * Paints each day cell of a month grid. onPreviewHook sets the shared radius from the cell size
 * and turns the scheme paint into an outline. onDrawSelected and onDrawScheme centre circles of
 * that radius in the cell at x, y, and onDrawText picks the text paint. Both circle methods read
 * the radius, so onPreviewHook has to run before them.
 */
package com.daltezo.ahead.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * A single stroke paint set up in onPreviewHook() draws the outline circle for onDrawScheme; mSelectedPaint draws
 * the other circle, so the two can differ.
 */
public class SimpleMonthView extends MonthView {

    public int radius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Division comes before the multiply, so the factor truncates: a 48 px short side gives 48
        // / 5 = 9, then 18, not 19.2.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSelectedPaint);
        return false;
    }


    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSchemePaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Integer halving drops odd pixels: a 45 px cell puts cx at x + 22.
        int cx = x + mItemWidth / 2;
        float top = y + mTextBaseLine;


        // Selection wins over scheme, so a selected day always uses mSelectTextPaint whatever its month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

        }
    }

    @Override
    public void onLoopStart(int x, int y) {

    }




}
