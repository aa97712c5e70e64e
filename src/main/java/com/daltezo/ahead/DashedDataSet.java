package com.daltezo.ahead;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface DashedDataSet<T extends Entry> extends ChartDataSet<T> {

    boolean isDashed();

    DashPathEffect getDashPathEffect();

    float getDashPhase();


    boolean isDrawStepped();
}
