package com.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/** A rounded card whose border has a bright line running round it while animating. */
public class LinePathAnimLayout extends CardView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path border = new Path();
    private final Path segment = new Path();
    private ValueAnimator animator;
    private float progress;

    public LinePathAnimLayout(Context context) {
        this(context, null);
    }

    public LinePathAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FFE066"));
        setWillNotDraw(false);
    }

    public void startAnimation() {
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                progress = (float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animator == null) {
            return;
        }
        float inset = paint.getStrokeWidth() / 2;
        border.reset();
        border.addRoundRect(new RectF(inset, inset, getWidth() - inset, getHeight() - inset),
                getRadius(), getRadius(), Path.Direction.CW);
        PathMeasure measure = new PathMeasure(border, true);
        float length = measure.getLength();
        float start = progress * length;
        segment.reset();
        measure.getSegment(start, Math.min(length, start + length / 4), segment, true);
        canvas.drawPath(segment, paint);
    }
}
