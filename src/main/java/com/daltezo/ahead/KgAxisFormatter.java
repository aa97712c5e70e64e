/*
 * Formats chart numbers as label text for both axes and entries. Every overload reduces its
 * argument to one float and delegates to the abstract getFormattedValue(float), so a subclass
 * defines formatting once. Bar, plain and radar entries use their y value, bubble entries use
 * their size and candle entries use their high.
 */
package com.daltezo.ahead;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarEntry;

public abstract class KgAxisFormatter implements AxisLabelFormatter, EntryLabelFormatter {

    /**
     * Called when a value is to be formatted before being drawn.
     *
     * @param value the value to be formatted
     * @return the formatted text
     */
    public abstract String getFormattedValue(float value);
    
    /**
     * The axis is ignored, so axis labels format exactly like entry values.
     */
    public String getFormattedValue(float value, ValueAxis axis) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(BarEntry data) {
        return getFormattedValue(data.getY());
    }

    /**
     * The explicit value wins and the entry is ignored, so a value that differs from the entry's y
     * is formatted as passed.
     */
    public String getFormattedValue(float value, BarEntry entry) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(Entry data) {
        return getFormattedValue(data.getY());
    }

    public String getFormattedValue(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(RadarEntry data) {
        return getFormattedValue(data.getY());
    }

    public String getFormattedValue(BubbleEntry data) {
        return getFormattedValue(data.getSize());
    }

    public String getFormattedValue(CandleEntry data){
        return getFormattedValue(data.getHigh());
    }
}
