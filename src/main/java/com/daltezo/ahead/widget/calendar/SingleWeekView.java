package com.daltezo.ahead.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SingleWeekView extends WeekView {
    public Paint backgroundPaint = new Paint(); // 背景画笔
    public int padding; // 内边距
    public int radius; // 圆形半径

    public SingleWeekView(Context context) {
        super(context);

        // 初始化背景画笔
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#7FFFFFFF")); // 50%白色
        backgroundPaint.setStyle(Paint.Style.FILL);
        // 计算内边距（3dp）
        padding = dpToPx(context, 3);
    }

    // 日期单元格的水平中心
    public final float getCenterX(int x) {
        // Float division keeps the half pixel: mItemWidth 45 gives 22.5.
        return x + mItemWidth / 2.0F;
    }

    /**
     * Radius is 65% of half of mItemWidth, truncated: 100 * 0.65 / 2 = 32.5, stored as 32.
     */
    @Override
    public void onPreviewHook() {
        // 根据每个日期单元格宽度计算圆形半径
        radius = (int) ((mItemWidth * 0.65f) / 2);
        mSelectTextPaint.setTextSize(dpToPx(getContext(), 16));
    }

    /**
     * Draws a pill 2 * (radius + padding) wide whose corner radius is radius + padding, so both
     * ends are semicircles; the mSelectedPaint circle is concentric with the lower end.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // 计算圆形左右外扩位置，水平居中
        int backgroundLeft = (int) (x + (mItemWidth - radius * 2) / 2.0F - padding);
        // 计算背景矩形（圆角矩形）
        // 垂直居上，但留出1dp的上边距
        int backgroundTop = dpToPx(getContext(), 1);
        // Equal 1 dp margins top and bottom: with 1 dp = 3 px and mItemHeight 150, the pill spans 3 to 147.
        int backgroundBottom = mItemHeight - backgroundTop;
        // 计算圆形中心位置
        int circleCenterY = backgroundBottom - (radius + padding);


        // 绘制背景圆角矩形
        canvas.drawRoundRect(
                backgroundLeft,
                backgroundTop,
                (radius + padding) * 2 + backgroundLeft,
                backgroundBottom,
                radius + padding,
                radius + padding,
                backgroundPaint);


        // 绘制圆形背景
        canvas.drawCircle((int) getCenterX(x), circleCenterY, radius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // The text centre repeats the circle centre from the scheme method, mItemHeight minus 1 dp minus
        // (radius + padding); both must change together.
        String dateText = String.valueOf(calendar.getDay());
        Rect textBounds = new Rect();

        // 计算圆形圆心位置
        int circleCenterY = mItemHeight - dpToPx(getContext(), 1) - (radius + padding);
        // 计算文本垂直居中位置
        int textY = circleCenterY;
        // 计算文本水平居中位置
        int textX = (int) getCenterX(x);


        // 获取文本尺寸
        mCurDayTextPaint.getTextBounds(dateText, 0, dateText.length(), textBounds);

        // 垂直居中：圆心 + 文本高度的一半
        float finalTextY = textY + textBounds.height() / 2f;


        if (isSelected) {
            canvas.drawText(dateText, textX, finalTextY, mSelectTextPaint);
        } else if (!onCalendarIntercept(calendar)) {
            canvas.drawText(dateText, textX, finalTextY,
                    calendar.isCurrentDay() ? mSchemeTextPaint : mSchemeTextPaint);

        } else {
            canvas.drawText(dateText, textX, finalTextY,
                    calendar.isCurrentDay() ? mOtherMonthTextPaint : mOtherMonthTextPaint);

        }
    }


    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Same rounding as SingleMonthView.dpToPx: 3 dp at density 1.5 gives 4.5 + 0.5, truncated
        // to 5.
        return (int) (dp * metrics.density + 0.5f);
    }

}
