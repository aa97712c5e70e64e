package com.example.libmarketui.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.StepDatabaseManager;
import com.daltezo.ahead.StepRecord;
import com.daltezo.ahead.WeightView;
import com.example.libmarketui.model.StepCountModel;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WeightPresenterTest {

    int average;
    String comparison;
    /** The presenter holds its view weakly: the test keeps it. */
    WeightView view;

    void save(Activity activity, Date day, float weight) {
        StepRecord record = new StepRecord();
        record.setDate(day.getTime());
        record.setDayOfWeek(DateFormatter.dayOfWeek(day));
        record.setWeight(weight);
        StepCountModel.getInstance(activity).insertStepCount(record);
    }

    @Test
    public void weekAverageSkipsUnweighedDaysAndComparesWithLastWeek() throws Exception {
        AppInfo.init(RuntimeEnvironment.getApplication());
        StepCountModel.instance = null;
        StepDatabaseManager.getInstance().getSession().getStepCountBeanDao().deleteAll();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Date today = DateFormatter.currentDate("yyyy-MM-dd");
        Date lastWeek = new Date(today.getTime() - 7L * 24 * 60 * 60 * 1000);
        save(activity, today, 61.5f);
        save(activity, DateFormatter.getWeekBoundary(lastWeek, true), 59f);
        save(activity, DateFormatter.getWeekBoundary(lastWeek, false), 0f);

        WeightPresenter presenter = new WeightPresenter(activity);
        view = new WeightView() {
            @Override
            public void showBars(ArrayList<BarEntry> data, int... colors) {
            }

            @Override
            public void showAverageWeight(int weight, String week) {
                average = weight;
                comparison = week;
            }

            @Override
            public void showToast(String msg) {
            }
        };
        presenter.attachView(view);
        presenter.refreshChart();

        assertEquals(61, average);
        assertEquals("您本周的平均体重相对于上周重了2kg", comparison);
    }
}
