package com.daltezo.ahead;

/**
 * Labels an axis with the given day names: value i gets labels[i], values outside them get "".
 */
public class DayAxisFormatter extends KgAxisFormatter {
    public final String[] labels;

    public DayAxisFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        return index >= 0 && index < labels.length ? labels[index] : "";
    }
}
