package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarEntry: one bar. The callers make single-value bars
 * (BarEntry(x, y)), so a bar holds no stacked values and its stack sums are 0.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public float[] getYVals() {
        return null;
    }

    public float getPositiveSum() {
        return 0f;
    }

    public float getNegativeSum() {
        return 0f;
    }
}
