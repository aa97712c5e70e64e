package com.daltezo.ahead;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

public class PieHighlighter extends ChartRenderer<PieChart> {

    public PieHighlighter(PieChart chart) {
        super(chart);
    }

    @Override
    public ChartEntry getHighlightAt(int x, float touchX, float touchY) {
        PieChartData curData = chart.getData().getDataSet();

        Entry entry = curData.getEntryForIndex(x);
        return new ChartEntry(x, entry.getY(), touchX, touchY, 0, curData.getAxisDependency());
    }
}
