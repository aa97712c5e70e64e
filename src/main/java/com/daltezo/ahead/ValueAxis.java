package com.daltezo.ahead;

import android.graphics.Color;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings shared by the x and y axes (MPAndroidChart's AxisBase): grid and axis lines,
 * labels and their formatter, the axis range and the limit lines. calculate() sets the range the
 * chart draws; getLabelValues() gives the values that get a label and a grid line.
 */
public abstract class ValueAxis extends ComponentBase {
    public AxisLabelFormatter valueFormatter = new FloatFormatter(1);
    public final List<LimitLine> limitLines = new ArrayList<>();
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public int gridColor = Color.GRAY;
    public int axisLineColor = Color.GRAY;
    public int labelCount = 6;
    public boolean forceLabels;
    public float granularity = 1f;
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float axisMinimum;
    public float axisMaximum;

    public void setValueFormatter(AxisLabelFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** With force, exactly count labels are spread evenly over the range. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    /** Takes the data's bounds as the range, except ends fixed by setAxisMinimum/Maximum; an empty range is widened by 1 each way. */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (max == min) {
            max += 1f;
            min -= 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
    }

    /**
     * Forced: labelCount values spread evenly from minimum to maximum. Otherwise the multiples of
     * a step within the range, the step being the granularity doubled until at most labelCount + 1
     * of them fit.
     */
    public float[] getLabelValues() {
        float range = axisMaximum - axisMinimum;
        if (forceLabels) {
            float[] values = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                values[i] = axisMinimum + i * range / Math.max(1, labelCount - 1);
            }
            return values;
        }
        float step = granularity;
        while (range / step > labelCount + 1) {
            step *= 2f;
        }
        int first = (int) Math.ceil(axisMinimum / step);
        int last = (int) Math.floor(axisMaximum / step);
        float[] values = new float[Math.max(0, last - first + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (first + i) * step;
        }
        return values;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter.getFormattedValue(value, this);
    }
}
