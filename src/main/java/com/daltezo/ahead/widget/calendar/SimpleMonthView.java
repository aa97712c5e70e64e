package com.daltezo.ahead.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * A single stroke paint set up in lU() draws the outline circle for the four-argument gG; qS draws
 * the other circle, so the two can differ.
 */
public class SimpleMonthView extends MonthView {

    public int radius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void lU() {
        // Division runs before multiplication, so the remainder is dropped: a minimum of 100 gives
        // 100 / 5 = 20, times 2 = 40.
        radius = Math.min(EV, vC) / 5 * 2;
        CN.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean gG(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + EV / 2, y + vC / 2, radius, qS);
        return false;
    }


    @Override
    public void gG(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + EV / 2, y + vC / 2, radius, CN);
    }

    @Override
    public void gG(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + EV / 2;
        float top = y + HM;


        // Selection wins over scheme, so a selected day always uses UA whatever its month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, UA);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? so : calendar.isCurrentMonth() ? dI : og);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? so : calendar.isCurrentMonth() ? bs : og);

        }
    }

    @Override
    public void Vx(int x, int y) {

    }




}
