package com.daltezo.ahead;

/**
 * A chart that shows combined data (MPAndroidChart's CombinedDataProvider).
 */
public interface CombinedChart extends ScatterBase {

    CombinedData getCombinedData();
}
