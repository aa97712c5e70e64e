package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's RadarEntry: the value of one radar axis, held as y.
 */
public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }
}
