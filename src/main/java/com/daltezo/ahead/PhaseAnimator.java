/*
 * Holds two animation phases, X and Y, both starting at 1, and animates either one from 0 up to 1
 * over a given duration and easing curve. ObjectAnimator finds each phase by its property name
 * "phaseX" or "phaseY" through the matching setter and getter, so renaming those methods breaks
 * the animation. Each animator reports every frame to the one update listener given at
 * construction.
 */
package com.daltezo.ahead;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class PhaseAnimator {
    public ValueAnimator.AnimatorUpdateListener updateListener;

    public float phaseX;
    public float phaseY = 1.0f;

    public PhaseAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.phaseX = 1.0f;
        this.updateListener = updateListener;
    }

    /**
     * Uses EasingFunctions.DEFAULT as the curve; animateY does the same for the Y phase.
     */
    public void animateX(int durationMillis) {
        startXAnimation(durationMillis, EasingFunctions.DEFAULT);
    }

    public void animateY(int durationMillis) {
        startYAnimation(durationMillis, EasingFunctions.DEFAULT);
    }

    public final ObjectAnimator createPhaseXAnimator(int durationMillis, EasingFunctions.Curve bw) {
        // Sets the phase to 0 first and raises it to 1, so content drawn with this phase grows
        // from nothing over the duration.
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        xAnim.setInterpolator(bw);
        xAnim.setDuration(durationMillis);
        return xAnim;
    }

    public final ObjectAnimator createPhaseYAnimator(int durationMillis, EasingFunctions.Curve bw) {
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        yAnim.setInterpolator(bw);
        yAnim.setDuration(durationMillis);
        return yAnim;
    }

    public void startXAnimation(int durationMillis, EasingFunctions.Curve bw) {
        ObjectAnimator xAnim = createPhaseXAnimator(durationMillis, bw);
        // The listener is attached to each new animator, so X and Y animations started together
        // run independently and both call it on every frame.
        xAnim.addUpdateListener(this.updateListener);
        xAnim.start();
    }

    public void startYAnimation(int durationMillis, EasingFunctions.Curve bw) {
        ObjectAnimator yAnim = createPhaseYAnimator(durationMillis, bw);
        yAnim.addUpdateListener(this.updateListener);
        yAnim.start();
    }

    public void setPhaseX(float phase) {
        this.phaseX = phase;
    }

    public void setPhaseY(float phase) {
        this.phaseY = phase;
    }

    public float getPhaseX() {
        return this.phaseX;
    }

    public float getPhaseY() {
        return this.phaseY;
    }
}
