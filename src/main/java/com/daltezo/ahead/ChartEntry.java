package com.daltezo.ahead;

import com.github.mikephil.charting.components.YAxis;

/**
 * A highlighted value (MPAndroidChart's Highlight): its x and y, where it sits in pixels, the
 * index of its data set and that set's axis, and where it was last drawn.
 */
public class ChartEntry {
    public final float x;
    public final float y;
    public final float xPx;
    public final float yPx;
    public int dataSetIndex;
    public final YAxis.AxisDependency axis;
    public float drawX;
    public float drawY;

    public ChartEntry(float x, float y, float xPx, float yPx, int dataSetIndex, YAxis.AxisDependency axis) {
        this.x = x;
        this.y = y;
        this.xPx = xPx;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
        this.axis = axis;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getXPx() {
        return xPx;
    }

    public float getYPx() {
        return yPx;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public void setDataSetIndex(int index) {
        dataSetIndex = index;
    }

    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }
}
