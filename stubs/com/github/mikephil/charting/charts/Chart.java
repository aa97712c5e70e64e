package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.daltezo.ahead.ChartData;
import com.daltezo.ahead.ChartUtils;
import com.daltezo.ahead.PhaseAnimator;
import com.daltezo.ahead.ViewPortHandler;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

/**
 * Stand-in for MPAndroidChart's Chart: a View holding the chart data, its description and legend,
 * the touch settings and the phase animator; subclasses draw the data inside the content
 * rectangle. The stand-in handles no gestures, so the touch settings are only kept.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    public T data;
    public final Description description = new Description();
    public final Legend legend = new Legend();
    public final ViewPortHandler viewPortHandler = new ViewPortHandler();
    public final PhaseAnimator animator = new PhaseAnimator(animation -> postInvalidate());
    public float maxHighlightDistance = 500f;
    public boolean touchEnabled = true;
    public float[] viewPortOffsets;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = ChartUtils.convertDpToPixel(distanceDp);
    }

    /** Grows the chart in over the given time with the phase animator. */
    public void animateX(int durationMillis) {
        animator.animateX(durationMillis);
    }

    /** Fixes the space between the view's edges and the drawn content, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float pad = ChartUtils.convertDpToPixel(15f);
        float[] o = viewPortOffsets != null ? viewPortOffsets : new float[]{pad, pad, pad, pad};
        viewPortHandler.contentRect.set(o[0], o[1], getWidth() - o[2], getHeight() - o[3]);
        drawChart(canvas);
    }

    public abstract void drawChart(Canvas canvas);
}
