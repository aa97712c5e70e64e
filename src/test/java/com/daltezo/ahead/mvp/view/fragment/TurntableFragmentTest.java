package com.daltezo.ahead.mvp.view.fragment;

import android.content.Intent;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.dialog.RedBagDialog;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lucky wheel as MainActivity opens it: a spin lands on its prize, the spins left drop, the wheel's video pays. */
@RunWith(RobolectricTestRunner.class)
public class TurntableFragmentTest {

    @Test
    public void aSpinLandsOnItsPrizeAndTheWheelsVideoIsPaid() throws Throwable {
        StepBackend.User user = Backend.start().users.get(Games.login("device-wheel-" + System.nanoTime()).getUserUuid());
        Games.sdkStarted();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        TurntableFragment wheel = TurntableFragment.newInstance();
        host.startFragment(null, wheel);
        ShadowLooper.idleMainLooper();
        assertEquals("剩余100次", wheel.tvCount.getText().toString());

        Games.tap(wheel.rlStart);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("剩余99次", wheel.tvCount.getText().toString());
        // The day's first prize is a wheel red bag.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(RedBagDialog.class.getName(), opened.getComponent().getClassName());
        assertEquals(6, opened.getIntExtra("type", 0));

        // The wheel's video reports back to the screen, which has the backend pay the spin.
        wheel.onRewardResult(1, 126, 0, false);
        assertTrue(Games.until(() -> user.goldcoinNumber > 0));
        assertEquals(StepBackend.WHEEL_COINS[0], user.goldcoinNumber);
        assertEquals(1, StepBackend.daily(user, "wheel"));
        System.out.println("wheel screen: spins left " + wheel.tvCount.getText() + ", first prize red bag type 6, video paid +" + user.goldcoinNumber);
    }
}
