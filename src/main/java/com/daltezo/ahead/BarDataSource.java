package com.daltezo.ahead;

/**
 * A chart that holds bar data (MPAndroidChart's BarDataProvider).
 */
public interface BarDataSource extends ScatterBase {

    BarData getBarData();
}
