package com.daltezo.ahead;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A parsed animated colour (Lottie's AnimatableColorValue); its animation blends the keyframes'
 * colours in gamma-corrected space, as Lottie does.
 */
public class SizeSpec {
    public final List<Keyframe<Integer>> keyframes;

    public SizeSpec(List<Keyframe<Integer>> keyframes) {
        this.keyframes = keyframes;
    }

    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new BaseKeyframeAnimation<Integer, Integer>(keyframes) {
            @Override
            public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
                return GammaEvaluator.evaluate(keyframeProgress, keyframe.startValue, keyframe.endValue);
            }
        };
    }
}
