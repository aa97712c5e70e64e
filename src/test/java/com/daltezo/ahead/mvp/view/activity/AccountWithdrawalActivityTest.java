package com.daltezo.ahead.mvp.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.fragment.WithdrawalSuccessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The withdrawal screen as the walk tab opens it, signed in: the backend's amounts in the grid; the
 * tapped amount is withdrawn, the success dialog follows the server's answer, and the used-up amount
 * turns grey.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawalActivityTest {

    static void tap(AccountWithdrawalActivity screen, int position) {
        Games.tap(screen.rcWithdrawal.findViewHolderForAdapterPosition(position).itemView);
        ShadowLooper.idleMainLooper();
    }

    static int background(AccountWithdrawalActivity screen, int position) {
        return shadowOf(screen.rcWithdrawal.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.withdraw_withdrawBtn).getBackground()).getCreatedFromResId();
    }

    static String tip(AccountWithdrawalActivity screen, int position) {
        return ((TextView) screen.rcWithdrawal.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.withdraw_dot)).getText().toString();
    }

    @Test
    public void theTappedAmountIsWithdrawnOnceADay() throws Throwable {
        MainActivity main = Entry.start();
        Entry.signIn(main, "wx-gold-screen");
        StepBackend.User user = Backend.backend.user(UserManager.getInstance().getUserInfo().getUserUuid());
        user.goldcoinNumber = 10000;
        assertTrue(Games.untilTimed(() -> main.walkPageFragment.getView() != null));
        Games.tap(main.walkPageFragment.getView().findViewById(R.id.rl_sign_entrance));
        Intent started = shadowOf(main).getNextStartedActivity();
        AccountWithdrawalActivity screen = Robolectric.buildActivity(AccountWithdrawalActivity.class, started).setup().get();
        assertTrue(Games.until(() -> screen.withdrawalAdapter.getItemCount() == 3
                && screen.rcWithdrawal.findViewHolderForAdapterPosition(2) != null));
        assertEquals("0.3", screen.withdrawalAdapter.getItem(0).getDisplayText());
        assertEquals("今日剩余1次", tip(screen, 0));
        assertEquals(R.drawable.withdraw_btnbg_normal, background(screen, 0));

        // No amount picked: nothing is sent and no dialog shows.
        Games.tap(screen.findViewById(R.id.cl_withdrawal));
        Games.settle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(WithdrawalSuccessFragment.class.getSimpleName()));

        tap(screen, 0);
        assertEquals(R.drawable.withdraw_btnbg_select, background(screen, 0));
        assertEquals(R.drawable.withdraw_btnbg_normal, background(screen, 1));
        Games.tap(screen.findViewById(R.id.cl_withdrawal));
        assertTrue(Games.until(() -> screen.getSupportFragmentManager().findFragmentByTag(WithdrawalSuccessFragment.class.getSimpleName()) != null));
        assertEquals(7000, user.goldcoinNumber);
        assertEquals(1, user.withdrawals.size());
        assertTrue(Games.until(() -> "明日可再提现".equals(tip(screen, 0))));
        assertEquals(R.drawable.withdraw_btnbg_disable_normal, background(screen, 0));

        // The same amount again the same day is refused: no second dialog, the balance stays.
        WithdrawalSuccessFragment.instance.dismiss();
        ShadowLooper.idleMainLooper();
        Games.tap(screen.findViewById(R.id.cl_withdrawal));
        Games.settle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(WithdrawalSuccessFragment.class.getSimpleName()));
        assertEquals(7000, user.goldcoinNumber);
        System.out.println("withdrawal screen: tapped " + screen.withdrawalAdapter.getItem(0).getDisplayText() + ", balance 10000 -> "
                + user.goldcoinNumber + ", tip now " + tip(screen, 0));
    }
}
