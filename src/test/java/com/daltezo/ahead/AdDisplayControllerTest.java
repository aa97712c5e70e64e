package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A screen asks AdDisplayController for a reward video (scene "taskVideo", flag 256). */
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

    @Before
    public void startApp() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        SpHelper.instance = null;
    }

    @After
    public void clearSwitches() {
        System.clearProperty("standin.ad");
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

    /**
     * Fill: the video loads, but its cache key (built from hidden strings) is empty, so nothing
     * is cached or shown; the 5 s progress timeout then reports the failure.
     */
    @Test
    public void filledVideoIsNotShownAndProgressGivesUpAfterFiveSeconds() {
        screenAsks(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("failed 1"), results);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
