package com.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A background that pulses, fading between dim and full while animating. */
public class BackgroundAlphaView extends View {
    private ObjectAnimator animator;

    public BackgroundAlphaView(Context context) {
        super(context);
    }

    public BackgroundAlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        stopAnimation();
        animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0.4f, 1f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setAlpha(1f);
    }
}
