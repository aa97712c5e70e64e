package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/** The waterfall: highest eCPM first, equal eCPM in the given order, the first fill wins. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdWrapperTest {
    @Before
    public void startApp() {
        AppInfo.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void clearSwitches() {
        System.clearProperty("standin.ad.c");
    }

    @Test
    public void triesByEcpmAndStopsAtTheFirstFill() {
        StandInAd a = new StandInAd("a", "a", StandInAd.TYPE_REWARD_VIDEO);
        StandInAd b = new StandInAd("b", "b", StandInAd.TYPE_REWARD_VIDEO);
        StandInAd c = new StandInAd("c", "c", StandInAd.TYPE_REWARD_VIDEO);
        c.setMyEcpm(50);
        System.setProperty("standin.ad.c", "nofill");
        AdWrapper wrapper = new AdWrapper(null, "9100000256");
        for (StandInAd ad : new StandInAd[]{a, b, c}) {
            ad.setAdListener(wrapper);
        }
        wrapper.setAds(new AbstractAd[]{a, b, c});
        wrapper.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, c.getState());
        assertEquals(a, wrapper.getLoadedAd());
        assertEquals(0, b.getState());
    }
}
