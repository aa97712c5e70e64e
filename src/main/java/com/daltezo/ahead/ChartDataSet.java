/*
 * Chart data set contract that adds an entry count to PieChartData.
 */
package com.daltezo.ahead;

import com.github.mikephil.charting.data.Entry;

public interface ChartDataSet <T extends Entry> extends PieChartData<T>{
    public int getEntryCount();
}
