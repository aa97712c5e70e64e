package com.daltezo.ahead;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * One data set of a chart (MPAndroidChart's IDataSet): its entries, their bounds, the lookups by
 * x, and how the set is drawn and highlighted.
 */
public interface PieChartData<T extends Entry> {

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    YAxis.AxisDependency getAxisDependency();

    void calcMinMaxY(float fromX, float toX);

    int getEntryCount();

    T getEntryForIndex(int index);

    int getEntryIndex(Entry e);

    List<T> getEntriesForX(float x);

    T getEntryForX(float x, float closestToY, DataSet.Rounding rounding);

    T getEntryForXValue(float x, float closestToY);

    void setHighlightEnabled(boolean enabled);

    boolean isHighlightEnabled();

    /** The colour of a highlight on this set. */
    int getFillColor();

    boolean isVisible();

    int getColor(int index);

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    KgAxisFormatter getValueFormatter();

    int getValueTextColor(int index);

    float getValueTextSize();

    boolean isDrawIconsEnabled();

    ReusablePoint getIconsOffset();
}
