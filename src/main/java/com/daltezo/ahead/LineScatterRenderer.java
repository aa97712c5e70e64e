package com.daltezo.ahead;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Base of the renderers that draw data sets of x/y charts (MPAndroidChart's
 * LineScatterCandleRadarRenderer with its bases): the paints, the phase animator, the range of
 * entries in view and the highlight lines.
 */
public abstract class LineScatterRenderer {
    public final PhaseAnimator animator;
    public final ViewPortHandler viewPortHandler;
    public final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final XBounds xBounds = new XBounds();

    public LineScatterRenderer(PhaseAnimator animator, ViewPortHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        renderPaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(Color.rgb(63, 63, 63));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(ChartUtils.convertDpToPixel(9f));
        highlightPaint.setStyle(Paint.Style.STROKE);
    }

    public abstract void initBuffers();

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawExtras(Canvas c);

    public abstract void drawHighlighted(Canvas c, ChartEntry[] indices);

    /** Value labels are drawn only while the data holds fewer entries than the chart's maximum. */
    public boolean isDrawingValuesAllowed(ScatterBase chart) {
        return chart.getData().getEntryCount() < chart.getMaxVisibleCount();
    }

    public boolean shouldDrawValues(PieChartData<?> set) {
        return set.isVisible() && (set.isDrawValuesEnabled() || set.isDrawIconsEnabled());
    }

    public void applyValueTextStyle(PieChartData<?> set) {
        valuePaint.setTextSize(set.getValueTextSize());
    }

    /** Whether the entry is among the share of its set that the animation has shown so far. */
    public boolean isInBoundsX(Entry e, PieChartData<?> set) {
        return e != null && set.getEntryIndex(e) < set.getEntryCount() * animator.getPhaseX();
    }

    /** The vertical and horizontal highlight lines through (x, y), as the set enables them. */
    public void drawHighlightLines(Canvas c, float x, float y, DashedDataSet<?> set) {
        highlightPaint.setColor(set.getFillColor());
        highlightPaint.setStrokeWidth(set.getDashPhase());
        highlightPaint.setPathEffect(set.getDashPathEffect());
        if (set.isDrawStepped()) {
            c.drawLine(x, viewPortHandler.contentRect.top, x, viewPortHandler.contentRect.bottom, highlightPaint);
        }
        if (set.isDashed()) {
            c.drawLine(viewPortHandler.contentRect.left, y, viewPortHandler.contentRect.right, y, highlightPaint);
        }
    }

    /** The indexes of the first and last entries of a set in the chart's visible x range. */
    public class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(ScatterBase chart, PieChartData<?> set) {
            float phaseX = Math.max(0f, Math.min(1f, animator.getPhaseX()));
            Entry from = set.getEntryForX(chart.getLowestVisibleX(), Float.NaN, DataSet.Rounding.DOWN);
            Entry to = set.getEntryForX(chart.getHighestVisibleX(), Float.NaN, DataSet.Rounding.UP);
            min = from == null ? 0 : set.getEntryIndex(from);
            max = to == null ? 0 : set.getEntryIndex(to);
            range = (int) ((max - min) * phaseX);
        }
    }
}
