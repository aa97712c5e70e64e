package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BubbleEntry: a value with a bubble size.
 */
public class BubbleEntry extends Entry {
    public float size;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
