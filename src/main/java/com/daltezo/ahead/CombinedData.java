package com.daltezo.ahead;

import java.util.List;

/**
 * Several kinds of chart data shown together (MPAndroidChart's CombinedData), with the bar data
 * among them, if any.
 */
public interface CombinedData extends BarDataSource {

    List<ChartDataGroup> getAllData();
}
