package com.daltezo.ahead;

import com.github.mikephil.charting.data.Entry;

/**
 * Turns an entry into the value label drawn beside it (MPAndroidChart's IValueFormatter).
 */
public interface EntryLabelFormatter {

    String getFormattedValue(Entry data);
}
