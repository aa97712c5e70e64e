package com.github.mikephil.charting.listener;

/**
 * Stand-in for MPAndroidChart's ChartTouchListener, for its gesture kinds only: the stand-in
 * charts handle no gestures.
 */
public abstract class ChartTouchListener {

    public enum ChartGesture {NONE}
}
