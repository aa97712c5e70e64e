package com.daltezo.ahead;

/**
 * Base of the highlighters of round charts (MPAndroidChart's PieRadarHighlighter): gives the
 * highlight of the entry at an index for a touch at a pixel.
 */
public abstract class ChartRenderer<T> {
    public final T chart;

    public ChartRenderer(T chart) {
        this.chart = chart;
    }

    public abstract ChartEntry getHighlightAt(int index, float touchX, float touchY);
}
