package com.daltezo.ahead.mvp.view.activity;

import android.content.Intent;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.DelayTaskEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A delayed task's page: leaving it reports the task and the seconds stayed.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    public DelayTaskEvent event;

    @Subscribe
    public void onDelayTask(DelayTaskEvent event) {
        this.event = event;
    }

    @Test
    public void leavingThePageReportsTheTaskAndTheSecondsStayed() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        BrowserActivity.startWithDelay(RuntimeEnvironment.getApplication(), "about:blank", 17, 30L, "task");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<BrowserActivity> page = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        EventBus.getDefault().register(this);
        try {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
            page.get().finish();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(17, event.taskId);
        assertEquals(31L, event.duration);
    }
}
