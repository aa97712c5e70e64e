package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ui.InterstitialAdActivity;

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

/** A loaded ad is cached by its request's key, shown from the cache, and released on close. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdLoaderManagerTest {
    @Before
    public void startApp() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        SpHelper.instance = null;
    }

    @Test
    public void cachedAdIsShownByKeyAndReleasedOnClose() {
        final List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoaderManager manager = AdLoaderManager.getInstance();
        AdLoaderManager.AdLoader request = manager.newRequest();
        request.setPlacementId("9100000256").setSlotId("task_1");
        request.addExchangeKeyedAd(activity, true);
        request.setListener(new AdLoadListenerAdapter() {
            @Override
            public void onAdShowSuccess(AdAdapter ad) {
                events.add("show " + ad.sdkName());
            }

            @Override
            public void onAdCompleted() {
                events.add("complete");
            }

            @Override
            public void onAdShowEnd(AdAdapter ad) {
                events.add("close");
            }
        });
        String key = request.buildCacheKey();
        manager.showAd(activity, request);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(manager.validateAd(key, request.statisticBuilder));

        manager.showAd(activity, request);
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), launch.getComponent().getClassName());
        InterstitialAdActivity screen = Robolectric.buildActivity(InterstitialAdActivity.class, launch).setup().get();
        assertNotNull(manager.getCachedAd(key));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(List.of("show exchange_keyed_ad", "complete", "close"), events);
        assertTrue(screen.isFinishing());
        assertNull(manager.getCachedAd(key));
    }
}
