package com.daltezo.ahead;

import android.animation.TimeInterpolator;

/**
 * Easing curves for chart animations (MPAndroidChart's Easing).
 */
public class EasingFunctions {

    public interface Curve extends TimeInterpolator {
    }

    /** Linear: the phase grows evenly with time. */
    public static final Curve DEFAULT = input -> input;
}
