/*
 * Draws a step gauge: 61 tick marks spread over a 240-degree arc that opens at the bottom, with
 * the same ticks repainted in the progress color up to stepCount's share of maxValue, plus a title
 * above the center and a large number at the center. onMeasure fixes the padding, radius and
 * center, and every draw method reads them, so drawing needs a measure pass first. onDraw layers
 * the background, dial, progress, title and value in that order. No tick is placed on its own:
 * each pass works out only the first tick's endpoints, then rotates the canvas about the center by
 * one tick step before each next line.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.R;

public class DashboardView extends View {
    /**
     * Angles are in degrees, clockwise from the positive x axis as on a canvas: 150 puts the first
     * tick 30 degrees below horizontal on the left, and 150 + 240 ends the arc 30 degrees below
     * horizontal on the right.
     */
    public int startAngle = 150; // 开始角度
    public int sweepAngle = 240; // 扫过角度
    public int minValue = 0; // 默认最小值为0
    public int maxValue = 6000; // 最大值
    public int segmentCount = 4;  // 分段数
    /**
     * With 4 segments of 15 the arc has 60 steps of 240 / 60 = 4 degrees and 61 ticks; i % 15.0 ==
     * 0 makes ticks 0, 15, 30, 45 and 60 major, one per segment boundary.
     */
    public double  ticksPerSegment = 15;  // 每格15个刻度
    public String title = "今日步数";
    public int stepCount = 0;
    public int totalSteps;
    public int goldCoin = 0;
    public int padding;
    public float centerX, centerY;  // 表盘中心点
    public int radius;  // 总半径
    public int strokeWidth;
    public int tickLength;
    public Paint dialPaint, progressPaint ,labelPaint;
    public String[] scaleLabels; // 刻度标签
    public boolean showSteps = true;
    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
    public final void initPaints() {
        strokeWidth = dpToPx(3);
        // Major ticks run this full length inward from the radius, and minor ticks keep only its
        // inner two thirds.
        tickLength =  strokeWidth + dpToPx(13);
        dpToPx(4);
        // 刻度画笔
        dialPaint = new Paint();
        dialPaint.setAntiAlias(true);
        dialPaint.setStrokeCap(Paint.Cap.ROUND);;
        dialPaint.setStyle(Paint.Style.STROKE);// 描边
        dialPaint.setStrokeWidth(strokeWidth);
        dialPaint.setColor(ContextCompat.getColor(getContext(), 2131099730));

        // 进度画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);;
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.brand));

        // 文字画笔
        labelPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        labelPaint.setTextSize(textSizeToPx(12));
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(ContextCompat.getColor(getContext(), 2131099858));
        Typeface tf = Typeface.createFromAsset(AppInfo.getContext().getAssets(), "fonts/DINCond-Bold.otf");
        labelPaint.setTypeface(tf);
        new Rect();
        //初始化刻度标签
        scaleLabels = new String[segmentCount + 1];
        for (int i = 0; i < scaleLabels.length; i++) {
            if (i == 0) {
                scaleLabels[i] = "1";
            } else {
                scaleLabels[i] = String.valueOf(minValue + (maxValue - minValue) / segmentCount * i);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取四个padding中的最大值，保证四周都有相同的padding值，避免超出画布区域
        int maxPadding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()),
                Math.max(getPaddingRight(), getPaddingBottom()));
        this.padding = maxPadding;
        // Writing the largest padding back to all four sides insets the circle evenly, and later
        // measure passes read four equal values and set the same ones again.
        setPadding(padding, padding, padding, padding);
        //扣掉padding和线的宽度， 得到相对于的实际圈数。
        int desiredDiameter = resolveSize(dpToPx(245), widthMeasureSpec);
        // Up to integer rounding, this makes centerX equal padding + strokeWidth + radius, which
        // the tick formulas in drawDial and drawProgress assume.
        this.radius = (desiredDiameter - (padding * 2) - (strokeWidth * 2)) / 2;
        // The height is cut by 50dp because the arc opens downward: its lowest point is only
        // radius × sin 30° = radius / 2 below the center, about 182dp down in a 245dp-wide view
        // with no padding, which is inside the 195dp height.
        setMeasuredDimension(desiredDiameter, desiredDiameter - dpToPx(50));
        centerX = centerY = getMeasuredWidth() / 2f; // 中心坐标
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.colorWhite50));

        // 绘制刻度盘
        drawDial(canvas);

        // 绘制完成度
        drawProgress(canvas);

        // 绘制标题
        drawTitle(canvas);

        // 绘制数值
       drawValue(canvas);

    }
    public final void drawDial(Canvas canvas) {
        canvas.save();
        dialPaint.setStrokeWidth(strokeWidth);;
        dialPaint.setColor(ContextCompat.getColor(getContext(), 2131099893));
        // padding + strokeWidth + tickLength/3 + (radius − tickLength/3)·(1 − cos) reduces to
        // centerX − (radius − tickLength/3)·cos, so a minor tick spans from radius − tickLength/3
        // to radius − tickLength from the center; the major tick below runs from the full radius
        // to the same inner point.
        float innerX = (float) (padding + strokeWidth + tickLength/3 + (radius - tickLength/3) *(1-Math.cos(Math.toRadians(startAngle - 180))));
        float innerY =  (float) (padding + strokeWidth + tickLength/3 + (radius - tickLength/3) * (1 -Math.sin(Math.toRadians(startAngle - 180))));
        float outerX = (float) (padding + strokeWidth + radius - (radius - tickLength) * Math.cos(Math.toRadians(startAngle - 180)));
        float outerY = (float) (padding + strokeWidth + radius - (radius - tickLength) * Math.sin(Math.toRadians(startAngle - 180)));
        float startX = (float) (padding + strokeWidth + radius * (1-Math.cos(Math.toRadians(startAngle- 180)))); // 旋转前第一个刻度对应角度
        float startY =  (float) (padding + strokeWidth + radius * (1-Math.sin(Math.toRadians(startAngle - 180))));
        float trackStartX = (float) (padding + strokeWidth + radius - (radius - tickLength) * Math.cos(Math.toRadians(startAngle - 180)));
        float trackStartY = (float) (padding + strokeWidth + radius - (radius - tickLength) * Math.sin(Math.toRadians(startAngle - 180)));
        // 旋转画布
        float deltaAngle = (float) (sweepAngle * 1.0f / (segmentCount * ticksPerSegment)); // 每个刻度旋转的角度
        // The bound is compared as a double, so i runs from 0 to 60 inclusive; the rotations add
        // up on the saved canvas state and restore undoes them.
        for (int i = 0; i <= segmentCount * ticksPerSegment; i++) {
            if (i % ticksPerSegment == 0) {
                dialPaint.setStrokeWidth(strokeWidth);
                canvas.drawLine(startX, startY, trackStartX, trackStartY, dialPaint);
            } else  {
                canvas.drawLine(innerX, innerY, outerX, outerY, dialPaint);
            }
            canvas.rotate(deltaAngle, centerX, centerY);
        }
        canvas.restore();
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public int getStepCount() {
        return stepCount;
    }

    public final void drawProgress(Canvas canvas) {
        canvas.save();
        progressPaint.setStrokeWidth(strokeWidth);
        float innerX = (float) (padding + strokeWidth + tickLength/3 + (radius - tickLength/3) *(1-Math.cos(Math.toRadians(startAngle - 180))));
        float innerY =  (float) (padding + strokeWidth + tickLength/3 + (radius - tickLength/3) * (1 -Math.sin(Math.toRadians(startAngle - 180))));
        float outerX = (float) (padding + strokeWidth + radius - (radius - tickLength) * Math.cos(Math.toRadians(startAngle - 180)));
        float outerY = (float) (padding + strokeWidth + radius - (radius - tickLength) * Math.sin(Math.toRadians(startAngle - 180)));
        float startX = (float) (padding + strokeWidth + radius * (1-Math.cos(Math.toRadians(startAngle- 180)))); // 旋转前第一个刻度对应角度
        float startY =  (float) (padding + strokeWidth + radius * (1-Math.sin(Math.toRadians(startAngle - 180))));
        float trackStartX = (float) (padding + strokeWidth + radius - (radius - tickLength) * Math.cos(Math.toRadians(startAngle - 180)));
        float trackStartY = (float) (padding + strokeWidth + radius - (radius - tickLength) * Math.sin(Math.toRadians(startAngle - 180)));
        if (stepCount > 0) {
            canvas.drawLine(startX, startY, trackStartX, trackStartY, progressPaint);
        }
        // 旋转画布
        float deltaAngle = (float) (sweepAngle * 1.0f / (segmentCount * ticksPerSegment));  // 每个刻度旋转的角度
        // The progress cell is an inclusive bound and the loop runs at least once, so the first
        // major tick gets the progress color even at 0 steps; for 2350 steps the cell is 23, and
        // ticks 0 to 23 are lit.
        for (int i = 0; i <= getProgressCell(); i++) {
            if (i % ticksPerSegment == 0) {
                progressPaint.setStrokeWidth(strokeWidth);
                canvas.drawLine(startX, startY, trackStartX, trackStartY, progressPaint);
            } else {
                canvas.drawLine(innerX, innerY, outerX, outerY, progressPaint);
            }
            canvas.rotate(deltaAngle, centerX, centerY);
        }
        canvas.restore();
    }

    public final void drawTitle(Canvas canvas) {
        // dialPaint is shared with drawDial, and the fill style, center alignment and typeface set
        // here persist; drawValue never sets an alignment, so it relies on the centering done in
        // this call.
        dialPaint.setStyle(Paint.Style.FILL);
        dialPaint.setTextAlign(Paint.Align.CENTER);
        dialPaint.setColor(ContextCompat.getColor(getContext(), 2131099893)); // 自定义颜色

        dialPaint.setTextSize(textSizeToPx(12));
        dialPaint.setTypeface(null);
        canvas.drawText(title, centerX, centerY - dpToPx(55), dialPaint); // 绘制标题
    }

    public final void drawValue(Canvas canvas) {
        dialPaint.setStyle(Paint.Style.FILL);
        if (showSteps) {
            dialPaint.setTextSize(textSizeToPx(48));
            dialPaint.setColor(ContextCompat.getColor(getContext(), 2131099893)); // 自定义颜色
            Typeface tf = Typeface.createFromAsset(AppInfo.getContext().getAssets(), "fonts/DINCond-Black.otf");
            dialPaint.setTypeface(tf);
            dialPaint.measureText(String.valueOf(stepCount));
            dialPaint.setTextSize(textSizeToPx(48));
            canvas.drawText(String.valueOf(stepCount), centerX, centerY - dpToPx(7), dialPaint);
        } else {
            dialPaint.setTextSize(textSizeToPx(48));
            dialPaint.setColor(ContextCompat.getColor(getContext(), 2131099865)); // 自定义颜色
            Typeface tf = Typeface.createFromAsset(AppInfo.getContext().getAssets(), "fonts/DINCond-Black.otf");
            dialPaint.setTypeface(tf);
            // The number is measured at 48 and the unit at 14, so each can be shifted by half the
            // other's width. With centered text the number spans centerX − a/2 ± f/2 and the unit
            // begins at centerX + f/2 − a/2, the number's right edge, which centers the pair as a
            // whole; the unit's baseline is 7dp lower.
            float firstTextWidth = dialPaint.measureText(String.valueOf(totalSteps));
            dialPaint.setTextSize(textSizeToPx(14));
            float afterTextWidth = dialPaint.measureText("步");
            canvas.drawText("步", centerX + firstTextWidth/2, centerY + dpToPx(7), dialPaint);
            dialPaint.setTextSize(textSizeToPx(48));
            canvas.drawText(String.valueOf(totalSteps), centerX - afterTextWidth/2, centerY, dialPaint);
        }
    }

    private int getProgressCell() {
        if (stepCount <= minValue) {
            return 0;
        }
        // One tick step is worth maxValue / segmentCount / ticksPerSegment steps; the first
        // division is on integers, so with the defaults this is 1500 / 15.0 = 100.0 and the cell
        // is floor(stepCount / 100). Counts above maxValue are clamped to the last tick, 60.
        return (stepCount > 0 && stepCount <= maxValue) ? (int)Math.floor((stepCount/(maxValue/segmentCount/ticksPerSegment))) : (int)(segmentCount * ticksPerSegment);
    }


    /**
     * Uses the system display metrics, not the view's context, and the cast truncates: 3dp at
     * density 2.625 is 7.875, stored as 7.
     */
    public final int dpToPx(int dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Text sizes are converted as dip, so they follow screen density but not the user's font-size
     * setting.
     */
    public final int textSizeToPx(int size) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, Resources.getSystem().getDisplayMetrics());
    }

}
