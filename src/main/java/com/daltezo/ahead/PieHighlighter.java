package com.daltezo.ahead;

import com.github.mikephil.charting.charts.PieChart;

public class PieHighlighter extends ChartRenderer<PieChart> {

    public PieHighlighter(PieChart chart) {
        super(chart);
    }

    @Override
    public ChartEntry getHighlightAt(int x, float touchX, float touchY) {
        PieChartData curData = chart.getData().getDataSet();

        IPieEntry entry = curData.getEntry(x);
        return new ChartEntry(x, entry.getValue(), touchX, touchY, 0, curData.getAxis());
    }
}
