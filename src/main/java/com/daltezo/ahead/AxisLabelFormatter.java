package com.daltezo.ahead;

/**
 * Turns an axis value into its label (MPAndroidChart's IAxisValueFormatter).
 */
public interface AxisLabelFormatter {

    String getFormattedValue(float value, ValueAxis axis);
}
