package com.daltezo.ahead;

import com.github.mikephil.charting.data.Entry;

/**
 * A data set held in an ItemList.
 */
public interface ChartItem extends ChartDataSet<Entry> {
}
