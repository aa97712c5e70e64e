package com.daltezo.ahead.mvp.view.activity;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.fragment.WithdrawalSuccessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The withdrawal screen as the shake page opens it: the backend's amounts in the grid. Its button
 * sends no amount (the code passes empty strings; nothing picks a grid item), so the stand-in pays
 * nothing, and the screen shows its success dialog without waiting for the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawalActivityTest {

    @Test
    public void theGridShowsTheAmountsAndTheButtonSendsNoAmount() throws Throwable {
        StepBackend.User user = Backend.start().users.get(Games.login("device-gold-screen-" + System.nanoTime()).getUserUuid());
        Games.sdkStarted();
        user.goldcoinNumber = 10000;
        AccountWithdrawalActivity screen = Robolectric.buildActivity(AccountWithdrawalActivity.class).setup().get();
        assertTrue(Games.until(() -> screen.withdrawalAdapter.getItemCount() == 3));
        assertEquals("0.3", screen.withdrawalAdapter.getItem(0).getDisplayText());
        assertEquals("5", screen.withdrawalAdapter.getItem(2).getDisplayText());

        screen.findViewById(R.id.cl_withdrawal).performClick();
        Games.settle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(WithdrawalSuccessFragment.class.getSimpleName()));
        assertEquals(0, user.withdrawals.size());
        assertEquals(10000, user.goldcoinNumber);
        System.out.println("withdrawal screen: grid " + screen.withdrawalAdapter.getItem(0).getDisplayText() + "/"
                + screen.withdrawalAdapter.getItem(1).getDisplayText() + "/" + screen.withdrawalAdapter.getItem(2).getDisplayText()
                + ", button sent no amount: withdrawals " + user.withdrawals.size() + ", success dialog shown");
    }
}
