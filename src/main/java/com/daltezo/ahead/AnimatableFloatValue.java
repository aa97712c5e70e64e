package com.daltezo.ahead;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;
import java.util.List;

/**
 * A parsed animated number (Lottie's AnimatableFloatValue).
 */
public class AnimatableFloatValue extends KeyframeList {

    /** Full opacity, 100, the default of a layer without an opacity. */
    public AnimatableFloatValue() {
        this(Collections.singletonList(new Keyframe<>(100f)));
    }

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
