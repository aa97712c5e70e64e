package com.github.mikephil.charting.components;

import com.daltezo.ahead.ValueAxis;

/**
 * Stand-in for MPAndroidChart's XAxis: the horizontal axis, drawn at the top or the bottom.
 */
public class XAxis extends ValueAxis {

    public enum XAxisPosition {TOP, BOTTOM}

    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
