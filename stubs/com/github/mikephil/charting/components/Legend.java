package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend, which every caller switches off; the stand-in charts draw
 * none.
 */
public class Legend extends ComponentBase {

    /** The shape drawn beside a legend label. */
    public enum LegendForm {DEFAULT}
}
