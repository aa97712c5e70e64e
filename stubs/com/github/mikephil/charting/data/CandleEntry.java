package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's CandleEntry: a candle between its high and low shadow ends; its y
 * is their middle.
 */
public class CandleEntry extends Entry {
    public float high;

    public CandleEntry(float x, float shadowHigh, float shadowLow) {
        super(x, (shadowHigh + shadowLow) / 2f);
        this.high = shadowHigh;
    }

    public float getHigh() {
        return high;
    }
}
