package com.daltezo.ahead;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Small animation helpers of the coin pages: stopping frame animations and rolling a coin count
 * to its new value.
 */
public class AnimationHelper {

    /** Stops a frame animation and lets go of its view, so a stopped drawable holds no view. */
    public static void stopDrawable(AnimationDrawable drawable) {
        if (drawable == null) {
            return;
        }
        if (drawable.isRunning()) {
            drawable.stop();
        }
        drawable.setCallback(null);
    }

    /** Shows the number at once. */
    public static void showNumber(TextView textView, int number) {
        if (textView != null) {
            textView.setText(String.valueOf(number));
        }
    }

    /** Rolls the shown number from its current value to the new one in the given milliseconds. */
    public static void showNumber(final TextView textView, int number, long duration) {
        showNumber(textView, number, duration, null);
    }

    /** Called when a number roll has finished. */
    public interface AnimationEndCallback {
        void onEnd();
    }

    /** As above, then tells the callback, if any, once the roll has ended. */
    public static void showNumber(final TextView textView, int number, long duration, final AnimationEndCallback callback) {
        if (textView == null) {
            return;
        }
        CharSequence shown = textView.getText();
        int from = TextUtils.isDigitsOnly(shown) && shown.length() > 0 && shown.length() < 10 ? Integer.parseInt(shown.toString()) : 0;
        ValueAnimator animator = ValueAnimator.ofInt(from, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        if (callback != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onEnd();
                }
            });
        }
        animator.start();
    }
}
