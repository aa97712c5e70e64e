package com.daltezo.ahead;

import java.util.ArrayDeque;

/**
 * A pooled (x, y) pair of doubles (MPAndroidChart's MPPointD): getInstance takes one from the
 * pool, recycle puts it back.
 */
public class PointD {
    private static final ArrayDeque<PointD> POOL = new ArrayDeque<>();
    public double x;
    public double y;

    public static synchronized PointD getInstance(double x, double y) {
        PointD point = POOL.isEmpty() ? new PointD() : POOL.pop();
        point.x = x;
        point.y = y;
        return point;
    }

    public static synchronized void recycle(PointD point) {
        POOL.push(point);
    }
}
