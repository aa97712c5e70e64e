package com.example.libmarketui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.FoodItem;
import com.daltezo.ahead.bean.db.HealthyDietBean;
import com.daltezo.ahead.HealthyDietView;
import com.daltezo.ahead.StepDatabaseManager;
import com.example.libmarketui.model.HealthyDietModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HealthyDietPresenterTest {

    List<FoodItem> unfinished;
    List<FoodItem> finished;
    /** The presenter holds its view weakly: the test keeps it. */
    HealthyDietView view;

    @Test
    public void oneRowADayKeepsWhichGoalsWereEaten() throws Exception {
        AppInfo.init(RuntimeEnvironment.getApplication());
        HealthyDietModel.instance = null;
        StepDatabaseManager.getInstance().getSession().getHealthyDietBeanDao().deleteAll();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        HealthyDietPresenter presenter = new HealthyDietPresenter(activity);
        view = new HealthyDietView() {
            @Override
            public void showFoodLists(List<FoodItem> notYet, List<FoodItem> done) {
                unfinished = notYet;
                finished = done;
            }

            @Override
            public void showFinished() {
            }

            @Override
            public void showToast(String msg) {
            }
        };
        presenter.attachView(view);

        presenter.loadFoodList();
        presenter.loadFoodList();
        assertEquals(1, StepDatabaseManager.getInstance().getSession().getHealthyDietBeanDao().count());
        assertEquals(8, unfinished.size());

        FoodItem fruit = unfinished.get(4);
        fruit.setChecked(true);
        presenter.updateFoodStatus(fruit, false);

        HealthyDietBean today = HealthyDietModel.getInstance(activity)
                .getHealthyDietByDate(DateFormatter.currentDate("yyyyMMdd").getTime());
        assertTrue(today.getLowFatFruitsAndVegetables().get(4).isFoodStatus());
        assertEquals(7, unfinished.size());
        assertEquals("水果", finished.get(0).getContent());
    }
}
