package com.github.mikephil.charting.components;

import com.daltezo.ahead.ValueAxis;

/**
 * Stand-in for MPAndroidChart's YAxis: a vertical axis on the left or right. Unless fixed, its
 * range is the data's, widened by spaceTop and spaceBottom percent of it.
 */
public class YAxis extends ValueAxis {

    public enum AxisDependency {LEFT, RIGHT}

    public final AxisDependency axisDependency;
    public float spaceTop = 10f;
    public float spaceBottom = 10f;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        float range = axisMaximum - axisMinimum;
        if (!customAxisMin) axisMinimum -= range / 100f * spaceBottom;
        if (!customAxisMax) axisMaximum += range / 100f * spaceTop;
    }
}
