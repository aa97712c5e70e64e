/*
 * Draws a circular progress arc: a fixed background track and a foreground arc whose sweep is
 * currentAngle. setValue clamps a value, converts it to degrees with angleScale and passes the
 * range to animateProgress, whose ValueAnimator rewrites currentAngle on each frame. onMeasure
 * stores the size that onDraw uses to center the arc. onDraw requests another frame each time it
 * runs, which is how animated changes reach the screen.
 */
package com.daltezo.ahead.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.daltezo.ahead.MeasureUtils;

/**
 * @describe 圆弧进度条
 */
public class ColorArcProgressBar extends View {

    /**
     * Degrees clockwise from 3 o'clock, as Canvas.drawArc uses them: 90 starts the arc at the
     * bottom and a 270 sweep ends it at the right.
     */
    public float startAngle = 90;
    public float sweepAngle = 270;
    public float currentAngle = 0;
    public float angleScale;
    /**
     * Holds an angle, not a value, copied from currentAngle when setValue starts an animation.
     */
    public float lastValue = 0;
    public float maxValue = 60;
    public float currentValue = 0;
    /**
     * Replaced with 10 dp in init before any paint reads it.
     */
    public float strokeWidth = dpToPx(3);
    public int viewWidth;
    public int viewHeight;
    public int trackColor = Color.parseColor("#D6F7EB");
    public int progressColor = Color.parseColor("#575757");

    public Paint blackPaint;//黑色轨迹
    public Paint trackPaint;//背景轨迹
    public Paint progressPaint;//进度
    public ValueAnimator animator;

    public RectF arcRect;
    public PaintFlagsDrawFilter drawFilter;

    public ColorArcProgressBar(Context context) {
        super(context, null);
        init(context,null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context,attrs);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Sets the max before the current value because setValue multiplies by angleScale.
     * With max 100 and sweep 270, angleScale is 2.7 degrees per unit, so the value 50 animates to
     * 135 degrees over 1000 ms.
     */
    public final void init(Context context, AttributeSet attrs) {
        strokeWidth = dpToPx(10);
        currentValue = 50;
        maxValue = 100;

        setMaxValue(maxValue);
        setValue(currentValue);

        arcRect = new RectF();
        blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);

        trackPaint = new Paint();
        //背景轨迹
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.WHITE);

        progressPaint = new Paint();
        //进度
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.GREEN);

        // Adds anti-aliasing and bitmap filtering to all drawing on the canvas while the filter is
        // set.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        int cx = (int) (viewWidth / 2f);
        int cy = (int) (viewHeight / 2f);
        // Holds the shorter side, which is the diameter; a 126 by 200 view gives r = 63 around
        // (63, 100).
        int radius = Math.min(viewWidth, viewHeight);

        int r = radius / 2;
        trackPaint.setColor(trackColor);
        progressPaint.setColor(progressColor);

        // The stroke inset keeps the stroke from being clipped at the top, left, right and bottom edges.
        arcRect.top = cy - r + strokeWidth;
        arcRect.left = cx - r + strokeWidth;
        arcRect.right = cx +  r - strokeWidth;
        arcRect.bottom = cy + r - strokeWidth;

        canvas.drawArc(arcRect, startAngle, sweepAngle, false, trackPaint);
        canvas.drawArc(arcRect, startAngle, currentAngle, false, progressPaint);

        // The animator's listener does not invalidate, so this redraw is what shows each new
        // currentAngle.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureUtils.resolveMeasureSize(widthMeasureSpec, 126);
        int height = MeasureUtils.resolveMeasureSize(heightMeasureSpec, 126);
        viewWidth = width;
        viewHeight = height;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Clamps to 0..maxValue and animates from the arc's present angle, so a call made
     * mid-animation continues from there. With max 100, an input of 150 becomes 100 and animates
     * to 270 degrees.
     */
    public void setValue(float currentValues) {
        if (currentValues > maxValue) {
            currentValues = maxValue;
        }
        if (currentValues < 0) {
            currentValues = 0;
        }
        this.currentValue = currentValues;
        this.lastValue = currentAngle;
        animateProgress(lastValue, currentValues * angleScale, 1000);
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Rescales only later setValue calls; the arc already drawn keeps its angle. A max of 0 gives
     * an infinite angleScale through float division.
     */
    public void setMaxValue(float maxValues) {
        this.maxValue = maxValues;
        this.angleScale = sweepAngle / maxValues;
    }

    /**
     * The listener writes the interpolated angle and derives currentValue back from it: with
     * angleScale 2.7, an angle of 67.5 reports 25.
     */
    public final void animateProgress(float start, float end, int duration) {
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setTarget(currentAngle);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue();
                currentValue = (currentAngle / angleScale);
            }
        });
        animator.start();
    }

    public final int dpToPx(float dp) {
        // Rounds half away from zero: at density 2.75, 3 dp gives 8.25 + 0.5, which truncates to
        // 8.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
    }
}
