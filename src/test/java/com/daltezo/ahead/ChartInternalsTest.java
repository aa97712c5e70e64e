package com.daltezo.ahead;

import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ChartInternalsTest {

    /** A horizontal bar chart: bars 0..2 from the bottom of 300 px, values 0..10 across 100 px. */
    private static BarHighlighter highlighter(BarData data) {
        ChartTransformer transformer = new ChartTransformer();
        transformer.prepareMatrix(new RectF(0, 0, 100, 300), 0f, 10f, -0.5f, 3f);
        return new BarHighlighter(new BarDataSource() {
            public BarData getBarData() { return data; }
            public ChartTransformer getTransformer(YAxis.AxisDependency axis) { return transformer; }
            public ChartData getData() { return data; }
            public float getMaxHighlightDistance() { return 30f; }
            public int getMaxVisibleCount() { return 100; }
            public float getLowestVisibleX() { return -0.5f; }
            public float getHighestVisibleX() { return 2.5f; }
        });
    }

    private static ArrayList<BarEntry> bars(float... ys) {
        ArrayList<BarEntry> bars = new ArrayList<>();
        for (int i = 0; i < ys.length; i++) bars.add(new BarEntry(i, ys[i]));
        return bars;
    }

    @Test
    public void tapFindsTheBarAtItsPositionAndNothingTooFarAway() {
        BarData data = new BarData(Collections.singletonList(new WeightDataSet(bars(3, 7, 5), "week")));
        // Bar 1 is centred 150 px from the top; the first argument runs along the bars' axis.
        ChartEntry hit = highlighter(data).getHighlight(140f, 40f);
        assertEquals(1f, hit.getX(), 0f);
        assertEquals(7f, hit.getY(), 0f);
        // 95 px is nearest to bar 2 (50 px), but 45 px away: beyond the 30 px highlight distance.
        assertNull(highlighter(data).getHighlight(95f, 40f));
    }

    @Test
    public void addedEntriesWidenTheBoundsOfTheSetAndItsData() {
        WeightDataSet set = new WeightDataSet(bars(60, 62), "kg");
        set.addEntry(new BarEntry(2, 58));
        set.addEntry(new BarEntry(3, 65));
        assertEquals(4, set.getEntryCount());
        assertEquals(58f, set.getYMin(), 0f);
        assertEquals(65f, set.getYMax(), 0f);
        BarData data = new BarData(Collections.singletonList(set));
        assertEquals(65f, data.getYMax(YAxis.AxisDependency.LEFT), 0f);
        assertEquals(3f, data.getXMax(), 0f);
    }

    @Test
    public void formatterGroupsThousandsAndLabelsCandlesByTheirHigh() {
        FloatFormatter formatter = new FloatFormatter(2);
        assertEquals("1,234.50", formatter.getFormattedValue(1234.5f));
        assertEquals("12.30", formatter.getFormattedValue(new CandleEntry(0f, 12.3f, 8f)));
    }

    @Test
    public void animateXRunsPhaseXFromZeroToOne() {
        PhaseAnimator animator = new PhaseAnimator(animation -> { });
        animator.animateX(1000);
        assertEquals(0f, animator.getPhaseX(), 0f);
        assertEquals(1f, animator.getPhaseY(), 0f);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1f, animator.getPhaseX(), 0f);
        assertEquals(1f, animator.getPhaseY(), 0f);
    }
}
