package com.daltezo.ahead.mvp.view.fragment;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The daily task page (the money tab: it tracks itself as "moneyTabPage", the name MainActivity
 * gives its tab 1) hosted as MainActivity hosts its pages: opening it signs today in, marks the
 * day and shows the coins; a second sign-in is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyPageFragmentTest {

    @Test
    public void openingThePageSignsTodayInOnce() throws Throwable {
        StepBackend.User user = Backend.start().users.get(Games.login("device-money-page-" + System.nanoTime()).getUserUuid());
        SpHelper.getInstance().put(UserManager.KEY_LOGGED_IN, true);
        Games.sdkStarted();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        MakeMoneyPageFragment page = new MakeMoneyPageFragment();
        host.startFragment(null, page);
        ShadowLooper.idleMainLooper();

        assertTrue(Games.until(() -> page.coinResultDialog != null && page.coinResultDialog.isShowing()));
        assertEquals(1, page.signAdapter.signedDays);
        assertEquals("已连续签到1天", page.tvSignCount.getText().toString());
        assertEquals(StepBackend.SIGN_COINS[0], user.goldcoinNumber);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(String.valueOf(StepBackend.SIGN_COINS[0]), page.tvMyCoinValue.getText().toString());

        // Closing the result reloads the page from today's record: no second sign-in. One sent
        // anyway is refused by the backend and pays nothing.
        page.coinResultDialog.dismiss();
        page.makeMoneyPresenter.requestUserSign();
        // The reload also brings the day's task list.
        assertTrue(Games.until(() -> page.taskAdapter.getItemCount() > 0));
        Games.settle();
        assertEquals(StepBackend.SIGN_COINS[0], user.goldcoinNumber);
        assertEquals(1, page.signAdapter.signedDays);
        assertEquals(1, user.signCount);
        System.out.println("money tab: signed day " + page.signAdapter.signedDays + ", " + page.tvSignCount.getText()
                + ", coins shown " + page.tvMyCoinValue.getText() + ", second sign-in refused, task groups " + page.taskAdapter.getItemCount());
    }
}
