package com.daltezo.ahead.mvp.view.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.activity.MainActivityTest;
import com.daltezo.ahead.mvp.view.dialog.RedBagDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lucky wheel from the walk tab's entrance: back soon after opening leaves nothing behind, its spins land on their prizes, the coin prize is paid, the first chest opens its red bag. */
@RunWith(RobolectricTestRunner.class)
public class TurntableFragmentTest {

    static void spin(TurntableFragment wheel) {
        Games.tap(wheel.rlStart);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    @Test
    public void spinsLandOnTheirPrizesTheCoinPrizeIsPaidAndTheChestOpens() throws Throwable {
        MainActivity activity = WalkPageFragmentTest.signedIn("device-wheel-" + System.nanoTime());
        StepBackend.User user = WalkPageFragmentTest.user();
        WalkPageFragmentTest.clearWalkTab(activity);
        WalkPageFragment walk = activity.walkPageFragment;
        // Back within a second of opening: the wheel's delayed progress refresh goes with it.
        Games.tap(walk.getView().findViewById(R.id.ll_getmoneytip));
        ShadowLooper.idleMainLooper();
        Games.tap(((TurntableFragment) activity.currentFragment).ivBack);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(MainActivityTest.shows(activity, TurntableFragment.class));
        Games.tap(walk.getView().findViewById(R.id.ll_getmoneytip));
        ShadowLooper.idleMainLooper();
        assertTrue(MainActivityTest.shows(activity, TurntableFragment.class));
        TurntableFragment wheel = (TurntableFragment) activity.currentFragment;
        assertEquals("剩余100次", wheel.tvCount.getText().toString());

        // The day's first prize is a wheel red bag.
        spin(wheel);
        assertEquals("剩余99次", wheel.tvCount.getText().toString());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedBagDialog.class.getName(), opened.getComponent().getClassName());
        assertEquals(6, opened.getIntExtra("type", 0));

        // The second is the coin prize: the backend pays the spin and the result shows its coins.
        int coins = user.goldcoinNumber;
        spin(wheel);
        assertEquals("剩余98次", wheel.tvCount.getText().toString());
        assertTrue(Games.untilTimed(() -> wheel.secondResultDialog != null && wheel.secondResultDialog.isShowing()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(String.valueOf(StepBackend.WHEEL_COINS[0]), ((TextView) wheel.secondResultDialog.findViewById(R.id.txt_coin_num)).getText().toString());
        assertEquals(coins + StepBackend.WHEEL_COINS[0], user.goldcoinNumber);
        assertEquals(user.goldcoinNumber, UserManager.getInstance().getCoin());
        assertEquals(1, StepBackend.daily(user, "wheel"));
        wheel.secondResultDialog.dismiss();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // Five spins reach the first chest, whose tap opens the wheel's chest red bag.
        for (int i = 0; i < 3; i++) {
            spin(wheel);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        assertEquals("剩余95次", wheel.tvCount.getText().toString());
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        wheel.mTurntableProgressView.chestIcons.get(0).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedBagDialog.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("type", 0));
    }
}
