package com.daltezo.ahead;

import java.util.List;

/**
 * The bar data sets of a bar chart (MPAndroidChart's BarData) and the width of each bar, as a
 * share of the space between two x values.
 */
public class BarData extends ChartDataGroup<IBarDataSet> {
    public float barWidth = 0.85f;

    public BarData(List<IBarDataSet> sets) {
        super(sets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
