package com.daltezo.ahead;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.Collections;
import java.util.List;

/**
 * A point moving between its keyframes' points in a straight line (the path tangents are not
 * followed). A scale is played as the point (scale x, scale y).
 */
public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public final PointF point = new PointF();

    public PointKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    /** A scale that stays as given. */
    public PointKeyframeAnimation(ScaleXY scale) {
        this(Collections.singletonList(new Keyframe<>(new PointF(scale.getScaleX(), scale.getScaleY()))));
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue == null ? start : keyframe.endValue;
        point.set(start.x + keyframeProgress * (end.x - start.x), start.y + keyframeProgress * (end.y - start.y));
        return point;
    }
}
