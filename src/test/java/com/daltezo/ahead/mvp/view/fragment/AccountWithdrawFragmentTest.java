package com.daltezo.ahead.mvp.view.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The red-bag style withdrawal page as the entry opens it (extra "gotoAccountWithdraw"): its six
 * amounts and the explanation its 提现说明 opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawFragmentTest {

    @Test
    public void theAmountsShowAndTheExplanationOpens() throws Throwable {
        MainActivity activity = Entry.start();
        Entry.signIn(activity, "withdraw-" + System.nanoTime());
        Entry.controller.pause().newIntent(new Intent(activity, MainActivity.class).putExtra("gotoAccountWithdraw", true)).resume();
        AccountWithdrawFragment page = (AccountWithdrawFragment) activity.currentFragment;
        Games.settle();
        assertEquals(6, page.rcWithdrawal.getAdapter().getItemCount());
        TextView first = page.rcWithdrawal.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.withdraw_tv_task_count);
        assertEquals("0.3元", first.getText().toString());
        Games.tap(page.getView().findViewById(R.id.explain_fl));
        assertTrue(Games.until(() -> activity.getSupportFragmentManager().findFragmentByTag("WithdrawalExplainFragment") != null));
    }
}
