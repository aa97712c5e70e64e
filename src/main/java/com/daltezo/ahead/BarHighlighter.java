package com.daltezo.ahead;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class BarHighlighter extends HighlighterBase {

    public BarHighlighter(BarDataSource chart) {
        super(chart);
    }



    @Override
    public ChartEntry getHighlight(float touchX, float touchY) {

        BarData barData = chart.getBarData();

        PointD pos = getValsForTouch(touchY, touchX);

        ChartEntry high = getHighlightForX(
                (float) pos.y,
                touchY,
                touchX
        );

        if (high == null) {
            return null;
        }

        IBarDataSet set =
                (IBarDataSet) barData.getDataSetByIndex(
                        high.getDataSetIndex()
                );

        if (set.isStacked()) {
            return getStackedHighlight(
                    high,
                    set,
                    (float) pos.y,
                    (float) pos.x
            );
        } else {
            PointD.recycle(pos);
            return high;
        }
    }


    @Override
    public List<ChartEntry> buildHighlights(PieChartData dataSet,
                                       int dataSetIndex,
                                       float xVal,
                                       DataSet.Rounding rounding)
    {

        ArrayList<ChartEntry> highlights = new ArrayList<>();

        List<Entry> indices = dataSet.getEntriesForX(xVal);

        if (indices.size() == 0) {
            Entry e = dataSet.getEntryForX(xVal, Float.NaN, rounding);
            if (e != null) {
                indices = dataSet.getEntriesForX(e.getX());
            }
        }

        if (indices.size() == 0) {
            return highlights;
        }

        for (Entry entry : indices) {
            PointD pos = chart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(
                    entry.getY(),
                    entry.getX()
            );

            highlights.add(new ChartEntry(entry.getX(), entry.getY(),
                    (float) pos.x,
                    (float) pos.y,
                    dataSetIndex,
                    dataSet.getAxisDependency()));
        }

        return highlights;
    }

    @Override
    public float getDistance(float x1, float y1, float x2, float y2) {
        return Math.abs(y1 - y2);
    }
}
