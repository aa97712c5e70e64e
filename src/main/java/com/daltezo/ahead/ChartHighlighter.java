package com.daltezo.ahead;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the value a touch highlights (MPAndroidChart's ChartHighlighter): the touch's x value is
 * looked up in every highlightable data set, and of the entries found there the one nearest to
 * the touch in pixels wins, if it lies within the chart's highlight distance.
 */
public class ChartHighlighter<T extends ScatterBase> implements ValueTransformer {
    public final T chart;
    public final List<ChartEntry> highlights = new ArrayList<>();

    public ChartHighlighter(T chart) {
        this.chart = chart;
    }

    /** The highlight for a touch at pixel (x, y), or null. */
    public ChartEntry getHighlight(float x, float y) {
        PointD pos = getValsForTouch(x, y);
        float xVal = (float) pos.x;
        PointD.recycle(pos);
        return getHighlightForX(xVal, x, y);
    }

    @Override
    public ChartEntry transform(float x, float y) {
        return getHighlight(x, y);
    }

    public PointD getValsForTouch(float x, float y) {
        return chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y);
    }

    public ChartEntry getHighlightForX(float xVal, float x, float y) {
        ChartEntry closest = null;
        float distance = chart.getMaxHighlightDistance();
        for (ChartEntry high : getHighlights(xVal, x, y)) {
            float d = getDistance(x, y, high.getXPx(), high.getYPx());
            if (d < distance) {
                closest = high;
                distance = d;
            }
        }
        return closest;
    }

    /** The highlights of the entries at xVal, or nearest to it, in each highlightable data set. */
    public List<ChartEntry> getHighlights(float xVal, float x, float y) {
        highlights.clear();
        ChartData<?> data = getData();
        if (data == null) return highlights;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            PieChartData<?> set = data.getDataSetByIndex(i);
            if (set.isHighlightEnabled()) {
                highlights.addAll(buildHighlights(set, i, xVal, DataSet.Rounding.CLOSEST));
            }
        }
        return highlights;
    }

    public List<ChartEntry> buildHighlights(PieChartData dataSet, int dataSetIndex, float xVal, DataSet.Rounding rounding) {
        List<ChartEntry> found = new ArrayList<>();
        List<Entry> entries = dataSet.getEntriesForX(xVal);
        if (entries.isEmpty()) {
            Entry closest = dataSet.getEntryForX(xVal, Float.NaN, rounding);
            if (closest != null) entries = dataSet.getEntriesForX(closest.getX());
        }
        for (Entry e : entries) {
            PointD px = chart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            found.add(new ChartEntry(e.getX(), e.getY(), (float) px.x, (float) px.y, dataSetIndex, dataSet.getAxisDependency()));
            PointD.recycle(px);
        }
        return found;
    }

    public float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public ChartData getData() {
        return chart.getData();
    }
}
