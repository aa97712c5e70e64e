/*
 * A chart data set that keeps its line-drawing options in public fields and reports them through
 * the DashedDataSet accessors; the constructor converts the 0.5 default form line width into
 * pixels.
 */
package com.daltezo.ahead;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class BaseLineDataSet<T extends Entry>  extends ColoredDataSet<T> implements DashedDataSet<T> {
    // ======================== Drawing Utils ======================
    public boolean highlightEnabled = true;
    public boolean dashedEnabled = true;
    public float formLineWidth = 0.5F;
    public DashPathEffect formLineDashEffect = null;

    public BaseLineDataSet(List<T> mEntries, String name) {
        super(mEntries, name);
        // The field's 0.5 initializer is in raw units; this rescales it through ChartUtils so the
        // width follows screen density.
        formLineWidth = ChartUtils.convertDpToPixel(0.5F);
    }

    @Override
    public float getDashPhase() {
        return formLineWidth;
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return formLineDashEffect;
    }

    @Override
    public boolean isDrawStepped() {
        return highlightEnabled;
    }

    @Override
    public boolean isDashed() {
        return dashedEnabled;
    }
}
