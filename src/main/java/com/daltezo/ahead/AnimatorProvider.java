package com.daltezo.ahead;

import android.animation.Animator;
import android.view.View;

/**
 * Creates the animators for a given view
 *
 */

public interface AnimatorProvider {

    /**
     * Returns the animators to run for the view tree under rootView.
     */
    Animator[] createAnimators(View rootView);
}
