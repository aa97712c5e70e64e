package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.daltezo.ahead.AbstractEntryDataSet;
import com.daltezo.ahead.ChartUtils;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet: a line series, its line mode and its point circles.
 * Line width, fill and highlight colour come from the project's copies of its base classes.
 */
public class LineDataSet extends AbstractEntryDataSet<Entry> {

    public enum Mode {LINEAR, CUBIC_BEZIER}

    public Mode mode = Mode.LINEAR;
    public float circleRadius = 8f;
    public float circleHoleRadius = 4f;
    public int circleColor = Color.rgb(140, 234, 255);
    public boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setCircleRadius(float radiusDp) {
        circleRadius = ChartUtils.convertDpToPixel(radiusDp);
    }

    public void setCircleHoleRadius(float radiusDp) {
        circleHoleRadius = ChartUtils.convertDpToPixel(radiusDp);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }
}
