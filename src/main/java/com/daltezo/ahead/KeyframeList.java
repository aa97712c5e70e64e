package com.daltezo.ahead;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * The parsed keyframes of an animated number, such as a rotation or an opacity.
 */
public class KeyframeList {
    public final List<Keyframe<Float>> keyframes;

    public KeyframeList(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }
}
