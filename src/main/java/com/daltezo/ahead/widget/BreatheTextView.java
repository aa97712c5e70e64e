/*
 * A text view that plays one shrink-and-return pulse on both axes when started. The two scale
 * animators, their list and the set are built on the first start and reused afterwards, and
 * stopBreathing cancels that same set.
 */
package com.daltezo.ahead.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class BreatheTextView extends AppCompatTextView {

    public ObjectAnimator scaleXAnimator;

    public ObjectAnimator scaleYAnimator;

    public AnimatorSet animatorSet;

    public List<Animator> animators;

    public BreatheTextView(Context context) {
        super(context);
    }

    public BreatheTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreatheTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startBreathing() {
        if (scaleXAnimator == null) {
            // Scale runs 1 → 0.9 → 1 over 3000 ms. No repeat count is set, so each start gives a
            // single pulse.
            scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1F, 0.9F, 1F);
            scaleXAnimator.setDuration(3000);
        }

        if (scaleYAnimator == null) {
            scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1F, 0.9F, 1F);
            scaleYAnimator.setDuration(3000);
        }

        if (animators == null) {
            animators = new ArrayList<>();
            animators.add(scaleXAnimator);
            animators.add(scaleYAnimator);
        }

        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
        } else {
            animatorSet.cancel();
        }

        animatorSet.start();
    }

    public void stopBreathing() {
        // Before the first start there is nothing to cancel.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
