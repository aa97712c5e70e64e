/*
 * Chart data set base that adds a settable fill color. The color starts as rgb(255, 187, 115), and
 * getFillColor returns it to satisfy the chart data set interface.
 */
package com.daltezo.ahead;

import android.graphics.Color;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class ColoredDataSet<T extends Entry>
        extends DataSet<T>
        implements ChartDataSet<T>{

    /**
     * This field is public, so code can also change it directly, bypassing setFillColor.
     */
    public int fillColor = Color.rgb(255, 187, 115);

    public ColoredDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }
}
