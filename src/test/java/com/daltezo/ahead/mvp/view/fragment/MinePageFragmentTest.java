package com.daltezo.ahead.mvp.view.fragment;

import android.app.Dialog;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.bean.GetMoneyTimeBean;
import com.daltezo.ahead.bean.response.UserInfo;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The wallet tab (it tracks itself as "myTabPage") hosted as MainActivity hosts its pages: the coin
 * balance shown, its cash-out button opens the cash-out page, a cash-out within the balance is
 * paid, and one over the balance is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePageFragmentTest {

    @Test
    public void theBalanceShowsAndACashOutOverItIsRefused() throws Throwable {
        UserInfo info = Games.login("device-mine-page-" + System.nanoTime());
        StepBackend.User user = Backend.backend.users.get(info.getUserUuid());
        StepBackend.award(user, "签到", 3000);
        info.setGoldcoinNumber(3000);
        UserManager.getInstance().saveUserInfo(info);
        SpHelper.getInstance().put(UserManager.KEY_LOGGED_IN, true);
        Games.sdkStarted();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        CoinRecorder.instance = null;
        CoinRecorder.getInstance(host).record("签到", 3000);
        MinePageFragment page = new MinePageFragment();
        host.startFragment(null, page);
        ShadowLooper.idleMainLooper();
        // The pager tells the tab it is shown.
        page.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("3000", page.tvValueMyGold.getText().toString());
        assertEquals("¥ 0.3", page.tvValueMoney.getText().toString());

        Games.tap(page.mRlGetMoney);
        ShadowLooper.idleMainLooper();
        GetMoneyFragment cash = (GetMoneyFragment) host.currentFragment;
        assertTrue(Games.until(() -> cash.adapter != null && cash.adapter.getItemCount() == 4));
        ShadowLooper.idleMainLooper();
        // 0.3 yuan (3000 coins) is the one amount within the balance.
        cash.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(30, cash.selectedAmount);
        // The tap passes the page's checks and waits for its reward video, which does not load
        // on this host; the video's close runs the cash-out.
        Games.tap(cash.withdrawButton);
        cash.presenter.withdraw(host.getSupportFragmentManager(), cash.selectedAmount);
        assertTrue(Games.until(() -> user.withdrawals.size() == 1));
        assertTrue(Games.until(() -> "0".equals(cash.balanceText.getText().toString())));
        assertEquals(0, user.goldcoinNumber);

        // The same amount again is now over the balance: refused on the page, nothing sent.
        ShadowDialog.reset();
        Games.tap(cash.withdrawButton);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof GetMoneyErrorDialog);
        Games.settle();
        assertEquals(1, user.withdrawals.size());

        // The records page lists each cash-out at its 24-hour time.
        user.withdrawals.add(StepBackend.map("amount", 30, "paymentTime", StepBackend.today() + " 12:30:05"));
        cash.recordButton.performClick();
        ShadowLooper.idleMainLooper();
        GetRecordFragment records = (GetRecordFragment) host.currentFragment;
        assertTrue(Games.until(() -> records.adapter.getItemCount() == 3));
        assertEquals("12:30:05", ((GetMoneyTimeBean) records.adapter.getItem(2).getData()).getPaymentTime());
        System.out.println("wallet tab: balance " + page.tvValueMyGold.getText() + " (" + page.tvValueMoney.getText()
                + "), cash-out 0.3 paid, withdrawals " + user.withdrawals.size() + ", second over the balance refused");
    }
}
