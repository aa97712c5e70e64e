/*
 * Draws a shaded pie over its whole area that shrinks clockwise from the top as progress runs from
 * 0 to 360 degrees, then hides itself. startSweep drives the animation, onMeasure sizes the
 * drawing bounds, and onDraw paints the remaining wedge.
 */
package com.to.tosdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class CircleProgressView extends View {
    public Paint paint;
    public float progress;
    public RectF bounds;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(1);
        this.paint.setColor(0x800B0B0A);
        // Setting even a null listener makes the view clickable, so while shown it takes touches
        // meant for the views beneath it.
        this.setOnClickListener(null);
    }

    public void startSweep(int duration) {
        setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        // A single value animates from 0 to 360 over duration milliseconds. Each update redraws
        // the view, and the update that reaches 360 hides it.
        ValueAnimator animator = ValueAnimator.ofFloat(360.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator anim) {
                progress = (Float) anim.getAnimatedValue();
                postInvalidate();
                if (progress == 360f) {
                    setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(CircleProgressView.this, View.GONE);
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // -90 degrees is twelve o'clock. At progress 90, for example, the pie starts at 0 degrees
        // (three o'clock) and sweeps the remaining 270 back to the top, so a quarter has been
        // cleared.
        canvas.drawArc(bounds, progress - 90, 360 - progress, true, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bounds are rebuilt on every measure, so the pie always fills the current measured
        // size.
        bounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
