package com.daltezo.ahead.widget.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SingleMonthView extends MonthView {
    public Paint glowPaint = new Paint(); // 光晕画笔
    public Paint slashPaint = new Paint(); // 斜线画笔
    public int innerRadius;
    public int outerRadius;
    public int lineInset; // 线条内缩距离


    public SingleMonthView(Context context) {
        super(context);

        // 初始化光晕画笔
        glowPaint.setAntiAlias(true);
        // The colour is copied from CN once, here; later colour changes on CN do not reach
        // glowPaint.
        glowPaint.setColor(CN.getColor()); // 与标记画笔同色
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(dpToPx(context, 1));
        setLayerType(LAYER_TYPE_SOFTWARE, glowPaint); // 软件层以支持 BlurMaskFilter
        // The blur radius 30 is in pixels, not converted with dpToPx, so the glow looks narrower
        // on denser screens.
        glowPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
        // 初始化斜线画笔
        slashPaint.setColor(0xFF9F9F9F); // 灰色
        slashPaint.setAntiAlias(true);
        slashPaint.setStrokeWidth(dpToPx(context, 2));
        slashPaint.setFakeBoldText(true);

        // 计算线条内缩距离
        lineInset = dpToPx(context, 18);
    }

    @Override
    public void lU() {
        // 计算两个半径：内圈显示数字，外圈显示高亮
        innerRadius = Math.min(EV, vC) / 6 * 2;
        // Integer division on both: a minimum of 120 gives inner 120 / 6 * 2 = 40 and outer 120 /
        // 5 * 2 = 48.
        outerRadius = Math.min(EV, vC) / 5 * 2;
        UA.setTextSize(dpToPx(getContext(), 17)); // 修改选中的字体大小

    }

    @Override
    public boolean gG(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + EV / 2;
        int cy = y + vC / 2;
        // 绘制内圈（数字背景）
        canvas.drawCircle(cx, cy, innerRadius, qS);
        // 绘制外圈光晕
        canvas.drawCircle(cx, cy, outerRadius, glowPaint);
        return true;
    }

    @Override
    public void gG(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // Raises the baseline 1 dp above HM.
        float top = y + HM - dpToPx(getContext(), 1);
        int cx = x + EV / 2;

        if (isSelected) {
            // A selected day shows a label instead of its number: "今" on the current day, "选" on
            // any other.
            canvas.drawText(calendar.isCurrentDay() ? "今" : "选", cx, top, UA);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? so : calendar.isCurrentMonth() ? dI : og);

        } else {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? so : calendar.isCurrentMonth() ? bs : og);

        }

        // 绘制斜线
        if (Vx(calendar)) {
            // Drawn after the text, so the line lies over it, inset lineInset from both corners:
            // 18 dp at density 2 is 36 px.
            int startX = x + lineInset;
            int startY = y + lineInset;
            int endX = x + EV - lineInset;
            int endY = y + vC - lineInset;
            canvas.drawLine(startX, startY, endX, endY, slashPaint);
        }


    }

    @Override
    public void gG(Canvas canvas, Calendar calendar, int x, int y) {

    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel: 18 dp at density 2.625 gives
        // 47.25 + 0.5, truncated to 47.
        return (int) (dp * metrics.density + 0.5f);
    }
}
