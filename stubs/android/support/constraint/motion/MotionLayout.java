/*
 * Stand-in for MotionLayout of constraint-layout 2.x (no android.support build of it is served): a
 * ConstraintLayout without a motion scene whose transition runs its progress from start (0) to
 * end (1) or back over 300 ms and reports it to the transition listener.
 */
package android.support.constraint.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public class MotionLayout extends ConstraintLayout {
    public static final int START = 0;
    public static final int END = 1;

    public interface TransitionListener {
        void onTransitionStarted(MotionLayout layout, int startId, int endId);

        void onTransitionChange(MotionLayout layout, int startId, int endId, float progress);

        void onTransitionCompleted(MotionLayout layout, int currentId);

        void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress);
    }

    public TransitionListener transitionListener;
    public float progress;
    public ValueAnimator animator;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTransitionListener(TransitionListener listener) {
        transitionListener = listener;
    }

    public float getProgress() {
        return progress;
    }

    public void transitionToStart() {
        animateTo(START);
    }

    public void transitionToEnd() {
        animateTo(END);
    }

    public void animateTo(final int target) {
        if (animator != null) {
            animator.cancel();
        }
        final int from = target == END ? START : END;
        if (transitionListener != null) {
            transitionListener.onTransitionStarted(this, from, target);
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                if (transitionListener != null) {
                    transitionListener.onTransitionChange(MotionLayout.this, from, target, progress);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (transitionListener != null && progress == target) {
                    transitionListener.onTransitionCompleted(MotionLayout.this, target);
                }
            }
        });
        animator.start();
    }
}
