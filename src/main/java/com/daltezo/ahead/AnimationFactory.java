package com.daltezo.ahead;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * View animations by number. 5 is the endless pulse of an icon that is ready to be tapped.
 */
public class AnimationFactory {

    public static final int PULSE = 5;

    public static Animation create(int type) {
        if (type == PULSE) {
            ScaleAnimation pulse = new ScaleAnimation(1f, 1.12f, 1f, 1.12f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(500L);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            return pulse;
        }
        return null;
    }
}
