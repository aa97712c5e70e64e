package com.daltezo.ahead;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A parsed animated whole number, such as an opacity of 0 to 100 (Lottie's
 * AnimatableIntegerValue); its animation moves linearly between the keyframes' numbers.
 */
public class AnimatableIntegerValue {
    public final List<Keyframe<Integer>> keyframes;

    public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes) {
        this.keyframes = keyframes;
    }

    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new BaseKeyframeAnimation<Integer, Integer>(keyframes) {
            @Override
            public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
                return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
            }
        };
    }
}
