package com.daltezo.ahead.bean.db;

import com.example.libmarketui.bean.FoodInformationBean;
import com.example.libmarketui.bean.HealthyDietBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The core database as the application opens it: DevOpenHelper on "ahead.db". */
@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {

    @Test
    public void stepDaysAndDietGoalsAreStoredAndFoundByDate() {
        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "ahead.db")
                .getWritableDatabase()).newSession();
        StepCountBean day = new StepCountBean();
        day.setDate("2024.03.05");
        day.setCount(4200);
        day.setWeight(61.5f);
        session.getStepCountBeanDao().insert(day);
        day.setTotalCalories(84);
        session.getStepCountBeanDao().update(day);

        FoodInformationBean fruit = new FoodInformationBean();
        fruit.setFoodInformation("水果");
        fruit.setFoodStatus(true);
        session.getHealthyDietBeanDao().insert(new HealthyDietBean(null, 1709568000000L, false, Collections.singletonList(fruit)));

        session.clear();
        StepCountBean found = session.getStepCountBeanDao().queryBuilder()
                .where(StepCountBeanDao.Properties.Date.eq("2024.03.05")).build().unique();
        assertEquals(4200, found.getCount());
        assertEquals(84, found.getTotalCalories());
        assertEquals(61.5f, found.getWeight(), 0f);
        HealthyDietBean diet = session.getHealthyDietBeanDao().queryBuilder()
                .where(HealthyDietBeanDao.Properties.Date.eq(1709568000000L)).build().unique();
        assertEquals("水果", diet.getLowFatFruitsAndVegetables().get(0).getFoodInformation());
        assertTrue(diet.getLowFatFruitsAndVegetables().get(0).isFoodStatus());
        session.getDatabase().close();
    }
}
