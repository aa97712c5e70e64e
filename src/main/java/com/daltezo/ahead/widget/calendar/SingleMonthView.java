/*
 * Paints month-grid cells where a selected day gets a filled inner circle ringed by a blurred
 * outline, and days for which onCalendarIntercept returns true get a grey diagonal stroke over
 * their label. The constructor sets up the glow and slash paints with dp sizes from dpToPx.
 * onPreviewHook derives both radii and the selected text size from the cell, and onDrawSelected
 * and onDrawText read them. Today and selected days show a fixed character in place of the day
 * number.
 */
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
        // The colour is copied from mSchemePaint once, here; later colour changes on mSchemePaint do not reach
        // glowPaint.
        glowPaint.setColor(mSchemePaint.getColor()); // 与标记画笔同色
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(dpToPx(context, 1));
        setLayerType(LAYER_TYPE_SOFTWARE, glowPaint); // 软件层以支持 BlurMaskFilter
        // SOLID keeps the stroke opaque and blurs a 30 px halo outward around it.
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
    public void onPreviewHook() {
        // 计算两个半径：内圈显示数字，外圈显示高亮
        innerRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
        // A 60 px short side gives inner 60 / 6 * 2 = 20 and outer 60 / 5 * 2 = 24, so the glow
        // ring sits 4 px beyond the filled circle.
        outerRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSelectTextPaint.setTextSize(dpToPx(getContext(), 17)); // 修改选中的字体大小

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // 绘制内圈（数字背景）
        canvas.drawCircle(cx, cy, innerRadius, mSelectedPaint);
        // 绘制外圈光晕
        canvas.drawCircle(cx, cy, outerRadius, glowPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // Raises the baseline 1 dp above mTextBaseLine.
        float top = y + mTextBaseLine - dpToPx(getContext(), 1);
        int cx = x + mItemWidth / 2;

        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : "选", cx, top, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

        }

        // 绘制斜线
        if (onCalendarIntercept(calendar)) {
            // The stroke runs from the cell's top-left to its bottom-right corner, each end pulled
            // in by lineInset on both axes.
            int startX = x + lineInset;
            int startY = y + lineInset;
            int endX = x + mItemWidth - lineInset;
            int endY = y + mItemHeight - lineInset;
            canvas.drawLine(startX, startY, endX, endY, slashPaint);
        }


    }

    /**
     * Empty, so a scheme shows only through the text paint that onDrawText chooses.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to nearest: 17 dp at density 2.625 is 44.625, giving
        // 45.
        return (int) (dp * metrics.density + 0.5f);
    }
}
