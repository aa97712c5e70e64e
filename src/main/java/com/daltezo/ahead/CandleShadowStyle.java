/*
 * Declares the drawing settings of a candle-chart data set: bar spacing and width ratio, high and
 * low colors, shadow on/off, width, color and paint styles.
 */
package com.daltezo.ahead;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface CandleShadowStyle
        extends DashedDataSet<CandleEntry> {

    int getBarSpace();

    float getBarWidthRatio();

    boolean isDrawShadow();

    int getHighColor();

    int getLowColor();

    Paint.Style getShadowFillStyle();

    float getShadowWidth();

    boolean isShadowEnabled();

    int getShadowColor();

    Paint.Style getShadowStrokeStyle();
}
