package com.github.mikephil.charting.data;

import com.daltezo.ahead.ChartData;
import com.daltezo.ahead.PieChartData;

import java.util.Collections;

/**
 * Stand-in for MPAndroidChart's PieData: the one data set of a pie chart.
 */
public class PieData extends ChartData<PieChartData<PieEntry>> {

    public PieData(PieChartData<PieEntry> dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieChartData<PieEntry> getDataSet() {
        return dataSets.get(0);
    }
}
