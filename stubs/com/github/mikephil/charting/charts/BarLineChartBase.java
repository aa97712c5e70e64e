package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.daltezo.ahead.ChartData;
import com.daltezo.ahead.ChartTransformer;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase: x axis, left and right y axes with their grid
 * lines, labels and limit lines, and a ChartTransformer per y axis from values to pixels; subclasses
 * draw the bars or lines through drawData.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    public final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    public final ChartTransformer leftTransformer = new ChartTransformer();
    public final ChartTransformer rightTransformer = new ChartTransformer();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean drawGridBackground;
    public boolean pinchZoom;
    public boolean doubleTapToZoom = true;
    public boolean dragEnabled = true;
    public boolean scaleEnabled = true;
    public int maxVisibleCount = 100;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ChartTransformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    /** How far the drawn x range reaches past the data's first and last x. */
    public float getXPadding() {
        return 0f;
    }

    @Override
    public void drawChart(Canvas c) {
        RectF r = viewPortHandler.contentRect;
        xAxis.calculate(data.getXMin() - getXPadding(), data.getXMax() + getXPadding());
        axisLeft.calculate(data.getYMin(YAxis.AxisDependency.LEFT), data.getYMax(YAxis.AxisDependency.LEFT));
        axisRight.calculate(data.getYMin(YAxis.AxisDependency.RIGHT), data.getYMax(YAxis.AxisDependency.RIGHT));
        if (viewPortOffsets == null) {
            // As MPAndroidChart's offsets: the content leaves room beside it for each y axis' labels.
            r.left = Math.max(r.left, labelSpace(axisLeft));
            r.right = Math.min(r.right, getWidth() - labelSpace(axisRight));
        }
        float xRange = xAxis.axisMaximum - xAxis.axisMinimum;
        leftTransformer.prepareMatrix(r, xAxis.axisMinimum, xRange, axisLeft.axisMinimum, axisLeft.axisMaximum - axisLeft.axisMinimum);
        rightTransformer.prepareMatrix(r, xAxis.axisMinimum, xRange, axisRight.axisMinimum, axisRight.axisMaximum - axisRight.axisMinimum);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(r, paint);
        }
        drawXAxis(c, r);
        drawYAxis(c, r, axisLeft, r.left, Paint.Align.RIGHT);
        drawYAxis(c, r, axisRight, r.right, Paint.Align.LEFT);
        c.save();
        c.clipRect(r);
        drawData(c);
        c.restore();
        drawLimitLines(c, r, axisLeft);
        drawLimitLines(c, r, axisRight);
    }

    public abstract void drawData(Canvas c);

    public void drawXAxis(Canvas c, RectF r) {
        if (!xAxis.isEnabled()) return;
        boolean bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? r.bottom : r.top;
        stroke(xAxis.axisLineColor);
        c.drawLine(r.left, lineY, r.right, lineY, paint);
        for (float v : xAxis.getLabelValues()) {
            float[] p = {v, 0f};
            leftTransformer.pointValuesToPixel(p);
            if (xAxis.drawGridLines) {
                stroke(xAxis.gridColor);
                c.drawLine(p[0], r.top, p[0], r.bottom, paint);
            }
            if (xAxis.drawLabels) {
                text(xAxis, Paint.Align.CENTER);
                c.drawText(xAxis.getFormattedLabel(v), p[0], bottom ? r.bottom + xAxis.textSize + 2f : r.top - 4f, paint);
            }
        }
    }

    public void drawYAxis(Canvas c, RectF r, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        stroke(axis.axisLineColor);
        c.drawLine(x, r.top, x, r.bottom, paint);
        for (float v : axis.getLabelValues()) {
            float[] p = {0f, v};
            getTransformer(axis.axisDependency).pointValuesToPixel(p);
            if (axis.drawGridLines) {
                stroke(axis.gridColor);
                c.drawLine(r.left, p[1], r.right, p[1], paint);
            }
            if (axis.drawLabels) {
                text(axis, align);
                c.drawText(axis.getFormattedLabel(v), align == Paint.Align.RIGHT ? x - 4f : x + 4f, p[1], paint);
            }
        }
    }

    public void drawLimitLines(Canvas c, RectF r, YAxis axis) {
        for (LimitLine line : axis.limitLines) {
            float[] p = {0f, line.limit};
            getTransformer(axis.axisDependency).pointValuesToPixel(p);
            stroke(line.lineColor);
            paint.setStrokeWidth(line.lineWidth);
            c.drawLine(r.left, p[1], r.right, p[1], paint);
            if (line.label != null && !line.label.isEmpty()) {
                text(line, Paint.Align.RIGHT);
                c.drawText(line.label, r.right, p[1] - 4f, paint);
            }
        }
    }

    /** The width an axis' widest label takes, with the gap drawYAxis leaves on each side of it. */
    private float labelSpace(YAxis axis) {
        if (!axis.isEnabled() || !axis.drawLabels) return 0f;
        text(axis, Paint.Align.LEFT);
        float widest = 0f;
        for (float v : axis.getLabelValues()) {
            widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(v)));
        }
        return widest + 8f;
    }

    private void stroke(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(color);
    }

    private void text(ComponentBase source, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(source.textColor);
        paint.setTextSize(source.textSize);
        paint.setTypeface(source.typeface);
        paint.setTextAlign(align);
    }
}
