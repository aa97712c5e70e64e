package com.daltezo.ahead;

import android.graphics.PointF;

/**
 * A parsed Lottie ellipse (Lottie's CircleShape): name, centre position, size and drawing
 * direction.
 */
public class EllipseShape {
    public final String name;
    public final AnimatablePointValue<PointF, PointF> position;
    public final AnimatablePointValue<PointF, PointF> size;
    public final boolean reversed;

    public EllipseShape(String name, AnimatablePointValue<PointF, PointF> position,
                        AnimatablePointValue<PointF, PointF> size, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
    }

    public String getName() {
        return name;
    }

    public AnimatablePointValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatablePointValue<PointF, PointF> getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }
}
