package com.daltezo.ahead;

import com.daltezo.ahead.mvp.view.activity.AccountWithdrawalActivity;
import com.daltezo.ahead.mvp.view.activity.WithdrawCashActivity;
import com.daltezo.ahead.mvp.view.fragment.WithdrawCashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The red bags' countdown in auto-switch mode, which the red-bag strategy (type 199) of the
 * placement turns on; AdManager keeps it in the local ad defaults it reads once.
 */
@RunWith(RobolectricTestRunner.class)
public class RedBagAutoSwitchTest {

    @Test
    public void theCountdownEndsAndTheWithdrawBagMovesOn() throws Exception {
        // WithdrawCash asks for placement 8, "answer".
        AdManager.getInstance().readDefaults().getJSONObject("answer").put("auto_switch", true).put("countdown_seconds", 3);
        WithdrawCashActivity page = Robolectric.buildActivity(WithdrawCashActivity.class).setup().get();
        WithdrawCashFragment bag = (WithdrawCashFragment) page.currentFragment;
        assertTrue(bag.autoSwitch);

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(page.isFinishing());
        // The ticks are silent in this mode: no seconds shown.
        assertEquals("", bag.tvTimer.getText().toString());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
        assertEquals(AccountWithdrawalActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
