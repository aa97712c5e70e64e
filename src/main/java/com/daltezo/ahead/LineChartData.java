package com.daltezo.ahead;

import com.github.mikephil.charting.data.LineDataSet;

/**
 * The line data sets of a line chart (MPAndroidChart's LineData).
 */
public class LineChartData extends ChartDataGroup<LineDataSet> {

    public LineChartData(LineDataSet... sets) {
        super(sets);
    }
}
