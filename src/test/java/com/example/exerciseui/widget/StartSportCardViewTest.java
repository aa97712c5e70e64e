package com.example.exerciseui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.daltezo.ahead.LineChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartSportCardViewTest {

    @Test
    public void emptyWeekDrawsSevenZeroPointsAsAFilledCurve() {
        StartSportCardView card = new StartSportCardView(RuntimeEnvironment.getApplication());
        card.setChartValues(null);
        LineChartData data = card.chart.getData();
        LineDataSet set = data.getDataSets().get(0);
        assertEquals(7, set.getEntryCount());
        assertEquals(6f, set.getEntryForIndex(6).getX(), 0f);
        assertEquals(0f, data.getYMax(), 0f);
        assertEquals(LineDataSet.Mode.CUBIC_BEZIER, set.getMode());
        assertTrue(set.isDrawFilled());
        card.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 300, 200);
        card.draw(new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
    }
}
