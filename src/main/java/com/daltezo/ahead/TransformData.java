package com.daltezo.ahead;

import android.graphics.PointF;

/**
 * A parsed Lottie transform (Lottie's AnimatableTransform): anchor point, position, scale,
 * rotation, opacity and the start and end opacity of repeated copies.
 */
public class TransformData {
    public final PointKeyframeProvider anchorPoint;
    public final AnimatablePointValue<PointF, PointF> position;
    public final PointKeyframeAnimation scale;
    public final KeyframeList rotation;
    public final AnimatableFloatValue opacity;
    public final KeyframeList startOpacity;
    public final KeyframeList endOpacity;

    public TransformData(PointKeyframeProvider anchorPoint, AnimatablePointValue<PointF, PointF> position,
                         PointKeyframeAnimation scale, KeyframeList rotation, AnimatableFloatValue opacity,
                         KeyframeList startOpacity, KeyframeList endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }
}
