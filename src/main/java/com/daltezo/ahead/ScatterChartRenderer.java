/*
 * Draws scatter chart points, their value labels and icons, and highlight lines onto a Canvas. For
 * each visible data set it maps entry values to pixels through the set's axis transformer and
 * scales y by the animator's phase. It draws only points inside the view port and stops at the
 * first one past the right edge.
 */
package com.daltezo.ahead;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * 散点图渲染类
 */
public class ScatterChartRenderer extends LineScatterRenderer {

    /**
     * Supplies the scatter data and a value-to-pixel transformer for each axis.
     */
    public ScatterDataProvider chart;
    // 渲染数据时的缓存
    public float[] pointBuffer = new float[2];

    public ScatterChartRenderer(ScatterDataProvider chart, PhaseAnimator animator, ViewPortHandler viewPort) {
        super(animator, viewPort);
        this.chart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        for (IScatterDataSet set : chart.getScatterData().getDataSets()) {
            if (set.isVisible()) drawDataSet(c, set);
        }
    }

    public void drawDataSet(Canvas c, IScatterDataSet dataSet) {
        // 如果数据源的点数小于1，则返回
        if (dataSet.getEntryCount() < 1)
            return;

        ChartTransformer trans = chart.getTransformer(dataSet.getAxisDependency());

        // 获取点的显示样式
        ShapeRenderer renderer = dataSet.getShapeRenderer();
        if (renderer == null) {
            Log.i("MISSING", "There's no IShapeRenderer specified for ScatterDataSet");
            return;
        }

        // 需要绘制的点的个数
        int maxEntryCount = (int) Math.min(Math.ceil((float) (dataSet.getEntryCount()) * animator.getPhaseX()), (float) dataSet.getEntryCount());

        // maxEntryCount limits drawing to the share revealed by the x animation. For example, 10
        // entries at phase 0.35 give ceil(3.5) = 4 points, and min caps the count at the number of
        // entries.
        for (int i = 0; i < maxEntryCount; i++) {

            Entry e = dataSet.getEntryForIndex(i);

            pointBuffer[0] = e.getX();
            pointBuffer[1] = e.getY() * animator.getPhaseY();
            // The pair is converted in place, so pointBuffer holds pixel coordinates from here on.
            trans.pointValuesToPixel(pointBuffer);

            // Breaking here relies on entries being in increasing x order: once one lies to the
            // right of the content area, none after it can be inside.
            if (!viewPortHandler.isInBoundsRight(pointBuffer[0]))
                break;

            if (viewPortHandler.isInBoundsLeft(pointBuffer[0]) &&
                    viewPortHandler.isInBoundsY(pointBuffer[1])) {
                // 设置点的颜色
                renderPaint.setColor(dataSet.getColor(i / 2));
                renderer.renderShape(c, dataSet, this.viewPortHandler, pointBuffer[0], pointBuffer[1], renderPaint);
            }

        }
    }

    @Override
    public void drawValues(Canvas c) {

        // Skipped entirely when isDrawingValuesAllowed says the chart does not allow value
        // drawing.
        if (!isDrawingValuesAllowed(chart)) return;

        List<IScatterDataSet> dataSets = chart.getScatterData().getDataSets();
        for (int i = 0; i < chart.getScatterData().getDataSetCount(); i++) {

            IScatterDataSet dataSet = dataSets.get(i);
            if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1) continue;

            // apply the text-styling defined by the DataSet
            applyValueTextStyle(dataSet);

            // 从可视X轴坐标中获取开始和结束的索引
            this.xBounds.set(chart, dataSet);

            ChartTransformer trans = chart.getTransformer(dataSet.getAxisDependency());

            float phaseX = animator.getPhaseX();
            float phaseY = animator.getPhaseY();

            // positions holds x, y pixel pairs for entries xBounds.min through max, so pair j / 2
            // maps back to entry j / 2 + xBounds.min. For example, j = 4 is entry xBounds.min + 2.
            float[] positions = trans.generateTransformedValues(dataSet,
                    phaseX, phaseY,
                    this.xBounds.min,
                    this.xBounds.max);

            float shapeSize = ChartUtils.convertDpToPixel(dataSet.getScatterShapeSize());
            KgAxisFormatter formatter = dataSet.getValueFormatter();
            // The icon offset comes from a pool, is converted from dp into pixels, and is recycled
            // once per data set after the loop.
            ReusablePoint iconsOffset = ReusablePoint.obtain(dataSet.getIconsOffset());
            iconsOffset.x = ChartUtils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = ChartUtils.convertDpToPixel(iconsOffset.y);

            for (int j = 0; j < positions.length; j += 2) {

                if (!viewPortHandler.isInBoundsRight(positions[j]))
                    break;

                if (!viewPortHandler.isInBoundsLeft(positions[j]) || !viewPortHandler.isInBoundsY(positions[j + 1]))
                    continue;

                Entry entry = dataSet.getEntryForIndex(j / 2 + this.xBounds.min);

                if (dataSet.isDrawValuesEnabled()) {
                    String text = formatter.getFormattedValue(entry);
                    // The label is raised by the shape size in pixels so that it sits above the
                    // point rather than on it.
                    drawValue(c,
                            text,
                            positions[j], positions[j + 1] - shapeSize,
                            dataSet.getValueTextColor(j / 2 + this.xBounds.min));
                }

                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                    Drawable icon = entry.getIcon();

                    ChartUtils.drawImage(
                            c,
                            icon,
                            (int) (positions[j] + iconsOffset.x),
                            (int) (positions[j + 1] + iconsOffset.y),
                            icon.getIntrinsicWidth(),
                            icon.getIntrinsicHeight());
                }
            }

            ReusablePoint.recycle(iconsOffset);
        }
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        valuePaint.setColor(color);
        c.drawText(valueText, x, y, valuePaint);
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, ChartEntry[] indices) {

        ChartData chartData = chart.getScatterData();

        // Each highlight is resolved to its data set and to the entry matching its x and y.
        // Missing sets, sets with highlighting off and entries outside the visible x range are
        // skipped.
        for (ChartEntry high : indices) {

            IScatterDataSet set = (IScatterDataSet) chartData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            Entry e = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set))
                continue;

            ChartTransformer trans = chart.getTransformer(set.getAxisDependency());

            PointD pix = trans.getPixelForValues(e.getX(), e.getY() * animator.getPhaseY());

            // The pixel position is stored on the highlight before the crosshair lines are drawn
            // at it.
            high.setDraw((float) pix.x, (float) pix.y);
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }
}
