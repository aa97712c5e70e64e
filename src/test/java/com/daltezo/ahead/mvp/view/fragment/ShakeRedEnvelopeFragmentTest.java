package com.daltezo.ahead.mvp.view.fragment;

import android.content.Intent;
import android.view.KeyEvent;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RewardCalculator;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.activity.MainActivityTest;
import com.daltezo.ahead.mvp.view.activity.ShakeRedBagActivity;
import com.daltezo.ahead.mvp.view.dialog.CashResultDialog;
import com.daltezo.ahead.mvp.view.dialog.CashWithdrawalDialog;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shake red envelope as the walk tab opens it. The code reads no accelerometer here: the shake
 * is the page's shake button. A shake opens a cash envelope of the calculator's stage; the day's
 * ceiling stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeRedEnvelopeFragmentTest {

    @Test
    public void aShakeOpensAnEnvelopeOfTheStageUntilTheCeiling() throws Throwable {
        Games.sdkStarted();
        RewardCalculator calculator = RewardCalculator.getInstance();
        calculator.reset();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShakeRedEnvelopeFragment page = ShakeRedEnvelopeFragment.newInstance();
        host.startFragment(null, page);
        ShadowLooper.idleMainLooper();
        assertEquals("3", page.mFrequency.getText().toString());

        page.mShakeReceiveCash.performClick();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ShakeRedBagActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("redEnvelope", opened.getStringExtra("type"));

        // The envelope opens over its ad; the cash drawn is a big envelope's share of the stage.
        ShakeRedBagActivity bag = Robolectric.buildActivity(ShakeRedBagActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        Games.tap(((ShakeRedBagFragment) bag.currentFragment).iv_open);
        assertTrue(Games.until(() -> bag.getSupportFragmentManager().findFragmentByTag("CashResult") != null));
        CashResultDialog cash = (CashResultDialog) bag.getSupportFragmentManager().findFragmentByTag("CashResult");
        ShadowLooper.idleMainLooper();
        assertEquals("60.00", cash.mCashAmount.getText().toString());
        Games.tap(cash.getView().findViewById(R.id.receive_cash));
        assertEquals(1, calculator.getStageCounter());
        assertTrue(bag.isFinishing());

        // Fifteen envelopes are the day's ceiling. The button takes one tap a second (wall clock).
        AppPreferences.setOneDayTotalRedEnvelopes(15);
        Thread.sleep(1000);
        page.mShakeReceiveCash.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("RedEnvelopeCeiling"));

        // The cash-out dialog counts down what is left of the event's first day and two more.
        page.mRlCashLayout.performClick();
        ShadowLooper.idleMainLooper();
        CashWithdrawalDialog cashOut = (CashWithdrawalDialog) host.getSupportFragmentManager().findFragmentByTag("CashWithdrawal");
        double left = (DateFormatter.getDayEnd(new Date()).getTime() - System.currentTimeMillis() + 172800000) / 3600000.0;
        String[] shown = cashOut.mCountdown.getText().toString().replace("后清零", "").split(":");
        assertEquals(left, Integer.parseInt(shown[0]) + Integer.parseInt(shown[1]) / 60.0, 0.11);
        // Withdrawing closes the dialog; its countdown and first notice stop with it.
        cashOut.mWithdrawNow.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CashWithdrawal"));
        System.out.println("shake screen: first envelope " + cash.mCashAmount.getText() + " yuan at stage 0, stage now "
                + calculator.getStageCounter() + ", 16th shake shows the ceiling");
    }

    /** Back within a second of opening the page from the walk tab: the page's first ticker run goes with it. */
    @Test
    public void backWithinASecondLeavesNoTickerBehind() throws Throwable {
        MainActivity activity = WalkPageFragmentTest.signedIn("shaker" + System.nanoTime());
        WalkPageFragmentTest.clearWalkTab(activity);
        Games.tap(activity.walkPageFragment.getView().findViewById(R.id.iv_shake_red_envelope));
        assertTrue(MainActivityTest.shows(activity, ShakeRedEnvelopeFragment.class));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(MainActivityTest.shows(activity, ShakeRedEnvelopeFragment.class));
    }
}
