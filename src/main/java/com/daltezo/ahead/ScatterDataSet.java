package com.daltezo.ahead;

/**
 * The scatter data sets of a scatter chart (MPAndroidChart's ScatterData).
 */
public class ScatterDataSet extends ChartDataGroup<IScatterDataSet> {
}
