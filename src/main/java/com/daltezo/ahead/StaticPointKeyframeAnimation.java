package com.daltezo.ahead;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * The animation of a point that does not move: its value is the keyframe's point.
 */
public class StaticPointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {

    public StaticPointKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        return keyframe.startValue;
    }
}
