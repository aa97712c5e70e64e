package com.daltezo.ahead.mvp.view.fragment;

import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.bean.GetMoneyTimeBean;
import com.daltezo.ahead.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.daltezo.ahead.mvp.view.fragment.MinePageFragmentTest.openWallet;
import static com.daltezo.ahead.mvp.view.fragment.MinePageFragmentTest.user;
import static com.daltezo.ahead.mvp.view.fragment.MinePageFragmentTest.withdrawAfterTheVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The wallet from the entry's wallet page: a cash-out above the new-user 0.3 yuan waits on
 * the pending page, and the records page lists it under its day.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void aCashOutOfOneYuanIsPendingAndListed() throws Throwable {
        StepBackend.User user = user("wallet-" + System.nanoTime(), 10000, "13900139000");
        MinePageFragment page = openWallet(user);
        MainActivity activity = (MainActivity) page.getActivity();
        int coins = user.goldcoinNumber;

        Games.tap(page.mRlGetMoney);
        GetMoneyFragment cash = (GetMoneyFragment) activity.currentFragment;
        assertTrue(Games.until(() -> cash.adapter != null && cash.adapter.getItemCount() == 4));
        Games.tap(cash.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(100, cash.selectedAmount);
        withdrawAfterTheVideo(cash);
        assertTrue(Games.untilTimed(() -> activity.currentFragment instanceof GetMoneyIngFragment));
        GetMoneyIngFragment pending = (GetMoneyIngFragment) activity.currentFragment;
        assertEquals(1, user.withdrawals.size());
        assertEquals(coins - 10000, user.goldcoinNumber);
        String paid = (String) user.withdrawals.get(0).get("paymentTime");
        assertEquals(activity.getString(R.string.get_money_submitted, "1"), pending.mTvSubmit.getText().toString());
        assertEquals(paid, pending.mTvSubmitTime.getText().toString());

        // back on the cash-out page, its records list the cash-out at its time under its day
        Games.tap(pending.getView().findViewById(R.id.iv_back));
        Games.tap(cash.recordButton);
        GetRecordFragment records = (GetRecordFragment) activity.currentFragment;
        assertTrue(Games.until(() -> records.adapter.getItemCount() == 2));
        assertEquals(paid.substring(0, 10), records.adapter.getItem(0).getData());
        assertEquals(paid.substring(11), ((GetMoneyTimeBean) records.adapter.getItem(1).getData()).getPaymentTime());
    }
}
