package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description: the chart's description label, which every caller
 * switches off; the stand-in charts draw none.
 */
public class Description extends ComponentBase {
}
