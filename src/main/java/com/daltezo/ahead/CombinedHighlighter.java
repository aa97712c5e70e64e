/*
 * Finds highlights at a touch position across every data group of a combined chart. Bar data goes
 * to a BarHighlighter using y and z. Every other group is searched per visible data set for the
 * entries closest to x. Results build up in the inherited highlights list, which is cleared and
 * reused on each call.
 */
package com.daltezo.ahead;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

/**
 * determines which of the combined charts is highlighted
 */
public class CombinedHighlighter extends ChartHighlighter<CombinedChart> implements ValueTransformer {

    /**
     * bar highlighter, null when there is no bar data
     */
    public BarHighlighter barHighlighter;

    public CombinedHighlighter(CombinedChart chart, CombinedData data) {
        super(chart);
        // if there is BarData, create a BarHighlighter
        barHighlighter = (data.getBarData() == null) ? null : new BarHighlighter(data);
    }

    @Override
    public List<ChartEntry> getHighlights(float x, float y, float z) {
        // The same list object is returned every time, so a caller holding an earlier result sees
        // it replaced.
        highlights.clear();
        List<ChartDataGroup> combineData = chart.getCombinedData().getAllData();
        for (int i = 0; i < combineData.size(); i++) {
            ChartData mData = combineData.get(i);
            if (barHighlighter != null && mData instanceof BarData) {
                ChartEntry high = barHighlighter.getHighlight(y, z);
                if (high != null) {
                    // A bar highlight is tagged with its group index i.
                    high.setDataSetIndex(i);
                    highlights.add(high);
                }
            } else {
                int dataSetCount = mData.getDataSetCount();
                for (int j = 0; j < dataSetCount; j++) {
                    PieChartData dataSet = combineData.get(i).getDataSetByIndex(j);
                    // Hidden data sets contribute no highlights.
                    if (!dataSet.isVisible()) {
                        continue;
                    }
                    List<ChartEntry> list = buildHighlights(dataSet, j, x, DataSet.Rounding.CLOSEST);
                    for (ChartEntry cht : list) {
                        // Other highlights are tagged with their data-set index j inside group i.
                        cht.setDataSetIndex(j);
                        highlights.add(cht);
                    }
                }
            }
        }
        return highlights;
    }

}
