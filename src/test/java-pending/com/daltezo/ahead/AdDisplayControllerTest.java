package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J1: a screen asks AdDisplayController for a reward video (scene "video_task", flag 256). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdDisplayControllerTest {
    private final List<String> results = new ArrayList<>();

    private AdDisplayController screenAsks(boolean reviewMode) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdDisplayController controller = new AdDisplayController(activity, 7, 256L, AdConfig.class,
                "walk", "taskVideo", "task_1");
        controller.setServiceInfo("task", "task_1");
        controller.setCallback(new AdDisplayController.AdShowCallback() {
            @Override
            public void onSuccess(int resultCode, int adCount, boolean rewardFlag) {
                results.add("success " + resultCode);
            }

            @Override
            public void onFailed(int resultCode) {
                results.add("failed " + resultCode);
            }
        });
        controller.setCallbackOnly(reviewMode);
        controller.showAdWithParams(1, 10, 20, 30);
        return controller;
    }

    @After
    public void clearSwitches() {
        System.clearProperty("standin.ad");
        System.clearProperty("standin.ad.loadMs");
    }

    @Test
    public void reviewModeRewardsWithoutAnAd() {
        screenAsks(true);
        assertEquals(List.of("success 1"), results);
    }

    @Test
    public void noFillFromEverySdkFails() {
        System.setProperty("standin.ad", "nofill");
        screenAsks(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("failed 1"), results);
    }

    @Test
    public void progressGivesUpAfterFiveSeconds() {
        System.setProperty("standin.ad.loadMs", "8000");
        screenAsks(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("failed 1"), results);
    }
}
