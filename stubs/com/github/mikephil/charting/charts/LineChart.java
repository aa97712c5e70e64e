package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.daltezo.ahead.LineChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart: draws each data set as a line through its entries,
 * straight or, in CUBIC_BEZIER mode, curved, in the set's colour and line width. With filling on,
 * the area below the line is painted with the set's fill drawable, or else its fill colour and
 * alpha; with circles on, each point gets a circle with a white hole.
 */
public class LineChart extends BarLineChartBase<LineChartData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawData(Canvas c) {
        RectF r = viewPortHandler.contentRect;
        for (LineDataSet set : data.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * animator.getPhaseX());
            if (!set.isVisible() || count < 1) continue;
            float[] p = new float[count * 2];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                p[2 * i] = e.getX();
                p[2 * i + 1] = e.getY() * animator.getPhaseY();
            }
            getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
            Path line = new Path();
            line.moveTo(p[0], p[1]);
            for (int i = 2; i < p.length; i += 2) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (p[i - 2] + p[i]) / 2f;
                    line.cubicTo(midX, p[i - 1], midX, p[i + 1], p[i], p[i + 1]);
                } else {
                    line.lineTo(p[i], p[i + 1]);
                }
            }
            if (set.isDrawFilled()) {
                Path fill = new Path(line);
                fill.lineTo(p[p.length - 2], r.bottom);
                fill.lineTo(p[0], r.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    c.save();
                    c.clipPath(fill);
                    drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                    drawable.draw(c);
                    c.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getFillColor2());
                    paint.setAlpha(set.getFillAlpha());
                    c.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(set.getColor(0));
            c.drawPath(line, paint);
            if (set.drawCircles) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < p.length; i += 2) {
                    paint.setColor(set.circleColor);
                    c.drawCircle(p[i], p[i + 1], set.circleRadius, paint);
                    paint.setColor(Color.WHITE);
                    c.drawCircle(p[i], p[i + 1], set.circleHoleRadius, paint);
                }
            }
        }
    }
}
