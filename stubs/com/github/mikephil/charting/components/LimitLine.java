package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.daltezo.ahead.ChartUtils;

/**
 * Stand-in for MPAndroidChart's LimitLine: a line drawn across the chart at a value of an axis,
 * with an optional label.
 */
public class LimitLine extends ComponentBase {
    public final float limit;
    public final String label;
    public float lineWidth = ChartUtils.convertDpToPixel(2f);
    public int lineColor = Color.rgb(237, 91, 91);

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void setLineWidth(float widthDp) {
        lineWidth = ChartUtils.convertDpToPixel(widthDp);
    }

    public void setLineColor(int color) {
        lineColor = color;
    }
}
