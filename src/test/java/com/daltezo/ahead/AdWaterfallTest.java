package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import java.util.Collections;
import java.util.List;

/** The waterfall ad with a countdown, on the stand-in units, with no remote config (the stand-in has none). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdWaterfallTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    private final AdWaterfallLoader.AdLoaderListener listener = new AdWaterfallLoader.AdLoaderListener() {
        @Override
        public void onFailed() {
            events.add("failed");
        }

        @Override
        public void onTimeout() {
            events.add("timeout");
        }

        @Override
        public void onTick2(long millisUntilFinished) {
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }
    };

    @Before
    public void setUp() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        SpHelper.instance = null;
        SdkLauncher.instance = new SdkLauncher(RuntimeEnvironment.getApplication());
        SdkLauncher.instance.config = new SdkConfig();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        System.clearProperty("standin.ad");
        System.clearProperty("standin.ad.baidu_ad_unit");
    }

    /** Runs the main looper for the given time while the config fetch answers from its thread. */
    private void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void triesUnitsInOrderAndShowsTheFirstThatFills() throws Exception {
        System.setProperty("standin.ad.baidu_ad_unit", "nofill");
        AdWaterfallLoader loader = new AdWaterfallLoader(activity, 3000, 8000, 0, 1, container, listener,
                "splash", "entry", "baidu_ad_unit", "b-1", "common_ad_unit", "c-1", "platform_ad_unit", "p-1");
        run(10000);

        assertEquals(Collections.singletonList("show"), events);
        TextView ad = (TextView) container.getChildAt(0);
        assertEquals("common_ad_unit: c-1", ad.getText().toString());
        assertEquals(Collections.singletonMap("common_ad_unit", 1), loader.showCounts);
        ad.performClick();
        assertEquals("click", events.get(1));
    }

    @Test
    public void reportsTimeoutWhenTheCountdownRunsOutWithNoFill() throws Exception {
        System.setProperty("standin.ad", "nofill");
        new AdWaterfallLoader(activity, 3000, 8000, 0, 1, container, listener,
                "splash", "entry", "baidu_ad_unit", "b-1", "common_ad_unit", "c-1");
        run(5000);
        assertEquals(Collections.emptyList(), events);
        run(4000);

        assertEquals(Collections.singletonList("timeout"), events);
        assertEquals(0, container.getChildCount());
    }
}
