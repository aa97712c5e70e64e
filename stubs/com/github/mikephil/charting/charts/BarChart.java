package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.daltezo.ahead.BarData;
import com.daltezo.ahead.IBarDataSet;
import com.daltezo.ahead.ChartTransformer;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's BarChart: draws each entry of its BarData as a bar of the data's
 * bar width centred on the entry's x, from 0 to its y, in the data set's colour for that entry.
 * With bar shadows on, each bar first gets a full-height shadow in the set's shadow colour.
 */
public class BarChart extends BarLineChartBase<BarData> {
    public boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    public float getXPadding() {
        return data.getBarWidth() / 2f;
    }

    @Override
    public void drawData(Canvas c) {
        RectF r = viewPortHandler.contentRect;
        float half = data.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible()) continue;
            ChartTransformer t = getTransformer(set.getAxisDependency());
            int count = (int) Math.ceil(set.getEntryCount() * animator.getPhaseX());
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] p = {e.getX() - half, e.getY() * animator.getPhaseY(), e.getX() + half, 0f};
                t.pointValuesToPixel(p);
                if (drawBarShadow) {
                    paint.setColor(set.getStackColor());
                    c.drawRect(p[0], r.top, p[2], r.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                c.drawRect(p[0], Math.min(p[1], p[3]), p[2], Math.max(p[1], p[3]), paint);
            }
        }
    }
}
