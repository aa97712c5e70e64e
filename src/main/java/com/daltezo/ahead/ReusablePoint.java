package com.daltezo.ahead;

import java.util.ArrayDeque;

/**
 * A pooled (x, y) pair of floats (MPAndroidChart's MPPointF): obtain takes a copy from the pool,
 * recycle puts it back.
 */
public class ReusablePoint {
    private static final ArrayDeque<ReusablePoint> POOL = new ArrayDeque<>();
    public float x;
    public float y;

    public ReusablePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static synchronized ReusablePoint obtain(ReusablePoint copy) {
        if (POOL.isEmpty()) return new ReusablePoint(copy.x, copy.y);
        ReusablePoint point = POOL.pop();
        point.x = copy.x;
        point.y = copy.y;
        return point;
    }

    public static synchronized void recycle(ReusablePoint point) {
        POOL.push(point);
    }
}
