package com.daltezo.ahead;

import com.github.mikephil.charting.data.BarEntry;

/**
 * A bar data set (MPAndroidChart's IBarDataSet): stacking, bar border and shadow settings.
 */
public interface IBarDataSet extends ChartDataSet<BarEntry> {

    int getStackSize();

    int getHighlightAlpha();

    float getBarSpace();

    boolean isStacked();

    String[] getStackLabels();

    int getBarBorderColor();

    /** The colour of the shadow behind each bar. */
    int getStackColor();

    void setColors(int... colors);
}
