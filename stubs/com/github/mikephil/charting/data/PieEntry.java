package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieEntry: the value of one slice, held as y.
 */
public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }
}
