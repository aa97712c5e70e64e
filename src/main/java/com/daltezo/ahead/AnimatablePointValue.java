package com.daltezo.ahead;

/**
 * A parsed animated value that makes the animation playing it (Lottie's AnimatableValue).
 */
public interface AnimatablePointValue<K, A> {

    BaseKeyframeAnimation<K, A> createAnimation();
}
