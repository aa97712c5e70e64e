package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.daltezo.ahead.PieChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Stand-in for MPAndroidChart's PieChart: draws the entries of its data set as slices of a circle,
 * clockwise from the top, each slice's angle in proportion to its value, in the set's colours.
 */
public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawChart(Canvas c) {
        PieChartData<PieEntry> set = data.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        RectF r = viewPortHandler.contentRect;
        float radius = Math.min(r.width(), r.height()) / 2f;
        RectF oval = new RectF(r.centerX() - radius, r.centerY() - radius, r.centerX() + radius, r.centerY() + radius);
        float start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * set.getEntryForIndex(i).getY() / total * animator.getPhaseY();
            paint.setColor(set.getColor(i));
            c.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
