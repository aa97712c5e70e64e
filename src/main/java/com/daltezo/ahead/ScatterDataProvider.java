/*
 * Scatter chart interface that also supplies its scatter data set.
 */
package com.daltezo.ahead;

public interface ScatterDataProvider extends ScatterBase {

    ScatterDataSet getScatterData();
}
