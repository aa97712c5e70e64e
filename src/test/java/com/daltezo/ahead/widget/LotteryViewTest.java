package com.daltezo.ahead.widget;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.DebrisModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The lottery's start button: draws left, else a video until the day's video limit, else tasks, else tomorrow. */
@RunWith(RobolectricTestRunner.class)
public class LotteryViewTest {
    @Test
    public void theStartButtonFollowsTheDrawsLeftAndTheDailyLimits() {
        DebrisModel model = DebrisModel.getInstance(RuntimeEnvironment.getApplication());
        LotteryView view = new LotteryView(RuntimeEnvironment.getApplication());
        view.setPrizes(model.getItems());
        model.setMaxCount(1);
        model.setAllCompleted(false);

        view.setLotteryTime(2);
        assertEquals(1, view.getState());
        view.setLotteryTime(0);
        assertEquals(0, view.getState());
        AppPreferences.incrementDebrisWatchTimes();
        view.setLotteryTime(0);
        assertEquals(2, view.getState());
        model.setAllCompleted(true);
        view.setLotteryTime(0);
        assertEquals(3, view.getState());
    }
}
