package com.money.common.ui.widget.ripple;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button text with a shine that sweeps across it again and again. The shine is the mask
 * drawable; the effect can be switched off.
 */
public class RippleTextView extends TextView {
    private Drawable mask;
    private boolean effectEnabled = true;
    private ValueAnimator sweep;
    private float progress;

    public RippleTextView(Context context) {
        super(context);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMask(int drawableRes) {
        mask = ContextCompat.getDrawable(getContext(), drawableRes);
        updateSweep();
    }

    public void setEffectEnabled(boolean enabled) {
        effectEnabled = enabled;
        updateSweep();
    }

    private void updateSweep() {
        boolean run = effectEnabled && mask != null && isAttachedToWindow();
        if (run && sweep == null) {
            sweep = ValueAnimator.ofFloat(0f, 1f);
            sweep.setDuration(1500);
            sweep.setRepeatCount(ValueAnimator.INFINITE);
            sweep.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator a) {
                    progress = (float) a.getAnimatedValue();
                    invalidate();
                }
            });
            sweep.start();
        } else if (!run && sweep != null) {
            sweep.cancel();
            sweep = null;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSweep();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sweep != null) {
            sweep.cancel();
            sweep = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sweep != null && mask != null) {
            int width = Math.max(1, getHeight());
            int left = (int) (-width + progress * (getWidth() + width));
            mask.setBounds(left, 0, left + width, getHeight());
            mask.draw(canvas);
        }
    }
}
