package com.daltezo.ahead;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;

/**
 * Maps chart values to pixels and back (MPAndroidChart's Transformer): x grows to the right over
 * the content's width, y grows upwards over its height.
 */
public class ChartTransformer {
    public final Matrix valueToPixel = new Matrix();

    /** Fits x in [xMin, xMin + xRange] and y in [yMin, yMin + yRange] to the content rectangle. */
    public void prepareMatrix(RectF content, float xMin, float xRange, float yMin, float yRange) {
        valueToPixel.reset();
        valueToPixel.postTranslate(-xMin, -yMin);
        valueToPixel.postScale(content.width() / xRange, -content.height() / yRange);
        valueToPixel.postTranslate(content.left, content.bottom);
    }

    /** Turns the (x, y) value pairs in place into pixel pairs. */
    public void pointValuesToPixel(float[] points) {
        valueToPixel.mapPoints(points);
    }

    public PointD getPixelForValues(float x, float y) {
        float[] point = {x, y};
        pointValuesToPixel(point);
        return PointD.getInstance(point[0], point[1]);
    }

    /** The values at a touched pixel. */
    public PointD getValuesByTouchPoint(float x, float y) {
        Matrix pixelToValue = new Matrix();
        valueToPixel.invert(pixelToValue);
        float[] point = {x, y};
        pixelToValue.mapPoints(point);
        return PointD.getInstance(point[0], point[1]);
    }

    /** Pixel pairs of the entries from index from to to, the share phaseX of them, y scaled by phaseY. */
    public float[] generateTransformedValues(IScatterDataSet data, float phaseX, float phaseY, int from, int to) {
        int count = (int) ((to - from) * phaseX + 1) * 2;
        float[] points = new float[count];
        for (int j = 0; j < count; j += 2) {
            Entry e = data.getEntryForIndex(j / 2 + from);
            if (e != null) {
                points[j] = e.getX();
                points[j + 1] = e.getY() * phaseY;
            }
        }
        pointValuesToPixel(points);
        return points;
    }
}
