package com.daltezo.ahead;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;

/**
 * Look of the exercise page's week bar chart: one bar per day, labelled under the bars, counted
 * up from 0 on the left axis, without description, legend, right axis or zooming.
 */
public class ChartHelper {

    public static final String[] weekDays = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static void initChart(BarChart chart, String[] labels) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new DayAxisFormatter(labels));

        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
    }
}
