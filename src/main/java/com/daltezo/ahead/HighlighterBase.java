package com.daltezo.ahead;

/**
 * Highlighter of a bar chart (MPAndroidChart's BarHighlighter): looks entries up in the chart's
 * bar data.
 */
public class HighlighterBase extends ChartHighlighter<BarDataSource> {

    public HighlighterBase(BarDataSource chart) {
        super(chart);
    }

    @Override
    public ChartData getData() {
        return chart.getBarData();
    }

    /**
     * The highlight for the part of a stacked bar at (xVal, yVal). A bar entry here holds one
     * value (the chart stand-in's BarEntry has no stack), so the whole bar's highlight stands;
     * null when no entry lies at xVal.
     */
    public ChartEntry getStackedHighlight(ChartEntry high, IBarDataSet set, float xVal, float yVal) {
        return set.getEntryForXValue(xVal, yVal) == null ? null : high;
    }
}
