package com.daltezo.ahead;

import android.graphics.RectF;

/**
 * The rectangle of a chart that the data is drawn in (MPAndroidChart's ViewPortHandler), and
 * whether a pixel falls inside it. Left and right allow one pixel of slack, as in MPAndroidChart.
 */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return contentRect.right >= (int) (x * 100f) / 100f - 1;
    }

    public boolean isInBoundsY(float y) {
        return contentRect.top <= y && contentRect.bottom >= y;
    }
}
