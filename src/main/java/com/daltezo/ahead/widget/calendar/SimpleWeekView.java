package com.daltezo.ahead.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {

    public int radius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public void sn() {
        // Same rounding as the month view: a minimum of 90 gives 90 / 5 = 18, times 2 = 36.
        radius = Math.min(EV, vC) / 5 * 2;
        CN.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean gG(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        // Unlike the month view there is no y argument, so the centre sits at vC / 2 from the top.
        canvas.drawCircle(x + EV / 2, vC / 2, radius, qS);
        return false;
    }

    @Override
    public void gG(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + EV / 2, vC / 2, radius, CN);
    }

    @Override
    public void gG(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // The baseline is HM from the top with no row offset.
        float top = HM;
        int cx = x + EV / 2;


        // Selection wins over scheme; today still uses so in both unselected branches.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, UA);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? so : calendar.isCurrentMonth() ? dI : dI);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? so : calendar.isCurrentMonth() ? bs : bs);

        }
    }
}
