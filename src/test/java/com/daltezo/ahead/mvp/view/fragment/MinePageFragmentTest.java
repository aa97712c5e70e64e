package com.daltezo.ahead.mvp.view.fragment;

import android.content.Intent;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.bean.GetMoneyTimeBean;
import com.daltezo.ahead.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The wallet page (it tracks itself as "myTabPage") as the reward app's entry opens it (extra
 * "gotoMine"): the balance shown, the cash-out page, its reward video, the phone it asks for, the
 * paid or pending cash-out and its record.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePageFragmentTest {

    /**
     * The WeChat user of this account on the stand-in, with a phone or none and coins earned earlier today,
     * which this device recorded (a cash-out needs 1000 of today's coins).
     */
    static StepBackend.User user(String account, int coins, String phone) throws Exception {
        StepBackend.User user = Backend.start().newUser("device-" + account, 1);
        user.weixinOpenid = "wx_" + account;
        user.phone = phone;
        CoinRecorder.getInstance(RuntimeEnvironment.getApplication()).record("签到", StepBackend.award(user, "签到", coins));
        return user;
    }

    /** The entry, signed in, then asked for the wallet page. */
    static MinePageFragment openWallet(StepBackend.User user) throws InterruptedException {
        MainActivity activity = Entry.start();
        Entry.signIn(activity, user.weixinOpenid.substring(3));
        // as Android hands a running single-task activity a new start intent
        Entry.controller.pause().newIntent(new Intent(activity, MainActivity.class).putExtra("gotoMine", true)).resume();
        MinePageFragment page = (MinePageFragment) activity.currentFragment;
        assertTrue(Games.untilTimed(() -> page.mRlUserInfo.getHeight() > 0
                && String.valueOf(user.goldcoinNumber).contentEquals(page.tvValueMyGold.getText())));
        return page;
    }

    /** The first tap loads the page's reward video (the ad stand-in), the next plays it; its close runs the cash-out. */
    static void withdrawAfterTheVideo(GetMoneyFragment cash) throws InterruptedException {
        Games.tap(cash.withdrawButton);
        assertTrue(Games.untilTimed(() -> cash.adHelper.isReady(cash.getActivity())));
        Games.tap(cash.withdrawButton);
    }

    @Test
    public void aNewUsersCashOutAsksForAPhoneThenIsPaid() throws Throwable {
        StepBackend.User user = user("mine-new-" + System.nanoTime(), 3000, null);
        MinePageFragment page = openWallet(user);
        MainActivity activity = (MainActivity) page.getActivity();
        int coins = user.goldcoinNumber;
        assertEquals("¥ " + coins / 10000.0, page.tvValueMoney.getText().toString());

        // the new-user cash-out row (0.3 yuan) opens the cash-out page
        assertTrue(Games.until(() -> page.mConstraintNewMoney.isShown()));
        Games.tap(page.mConstraintNewMoney);
        GetMoneyFragment cash = (GetMoneyFragment) activity.currentFragment;
        assertTrue(Games.until(() -> cash.adapter != null && cash.adapter.getItemCount() == 4));
        Games.tap(cash.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(30, cash.selectedAmount);
        withdrawAfterTheVideo(cash);

        // no phone yet: the bind dialog, then the bind page; the stand-in's code as the text message gives it
        assertTrue(Games.untilTimed(() -> activity.getSupportFragmentManager().findFragmentByTag("bindPhoneDialogFragment") != null));
        BindPhoneDialogFragment ask = (BindPhoneDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bindPhoneDialogFragment");
        assertTrue(ask.getDialog().isShowing());
        assertTrue(user.withdrawals.isEmpty());
        ask.tvPositive.performClick();
        Games.settle();
        BindPhoneFragment bind = (BindPhoneFragment) activity.currentFragment;
        bind.etPhone.setText("13800138000");
        Games.tap(bind.tvSend);
        assertTrue(Games.until(() -> user.pendingPhone != null));
        bind.etCode.setText(String.valueOf(user.pendingCode));
        Games.tap(bind.tvBind);
        assertTrue(Games.until(() -> "13800138000".equals(user.phone) && cash.isVisible()));

        // now paid: the stand-in records it, the page shows the balance left and the success dialog
        ShadowDialog.reset();
        withdrawAfterTheVideo(cash);
        assertTrue(Games.untilTimed(() -> user.withdrawals.size() == 1));
        assertEquals(coins - 3000, user.goldcoinNumber);
        assertTrue(Games.until(() -> String.valueOf(coins - 3000).contentEquals(cash.balanceText.getText())));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GetMoneySuccessDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
