package com.daltezo.ahead;

import com.github.mikephil.charting.components.YAxis;

/**
 * A chart with x and y axes as the highlighters and renderers see it (MPAndroidChart's
 * BarLineScatterCandleBubbleDataProvider).
 */
public interface ScatterBase {

    ChartTransformer getTransformer(YAxis.AxisDependency axis);

    ChartData getData();

    /** How far, in pixels, a touch may lie from a value and still highlight it. */
    float getMaxHighlightDistance();

    /** Up to this many entries, value labels are drawn. */
    int getMaxVisibleCount();

    float getLowestVisibleX();

    float getHighestVisibleX();
}
