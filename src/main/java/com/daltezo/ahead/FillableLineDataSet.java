package com.daltezo.ahead;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/**
 * A line data set that can fill the area below its line (MPAndroidChart's ILineRadarDataSet).
 */
public interface FillableLineDataSet<T extends Entry> extends DashedDataSet<T> {

    int getFillColor2();

    Drawable getFillDrawable();

    int getFillAlpha();

    float getLineWidth();

    boolean isDrawFilled();
}
