package com.daltezo.ahead;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer that holds a shape's contents and the animations they run (the animation part of
 * Lottie's BaseLayer).
 */
public class ShapeLayer {
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) animations.add(animation);
    }
}
