package com.daltezo.ahead.mvp.view.fragment;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.bean.response.GetCoinDataResponse;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The coin detail page as the wallet tab opens it: the stand-in's three coin figures each in
 * their place, and the coin records kept on the device under a header for their day.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoinDetailFragmentTest {

    @Test
    public void theFiguresAndTheKeptRecordsShowUnderTheirDay() throws Throwable {
        StepBackend.User user = Backend.start().users.get(Games.login("device-coin-detail-" + System.nanoTime()).getUserUuid());
        StepBackend.award(user, "签到", 300);
        user.accumulated = 5000; // earned on earlier days
        user.goldcoinNumber = 1200; // the rest was cashed out
        SpHelper.getInstance().put(UserManager.KEY_LOGGED_IN, true);
        Games.sdkStarted();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        CoinRecorder.instance = null; // drop the recorder an earlier test left bound to its own app
        CoinRecorder.getInstance(host).prefs.edit().putString("records", "[{\"createTime\":\"2024-05-06 12:30:05\",\"change\":20,\"reason\":\"步数兑换\"}]").commit();
        MinePageFragment mine = new MinePageFragment();
        host.startFragment(null, mine);
        ShadowLooper.idleMainLooper();
        mine.mRlMyCoin.performClick();
        ShadowLooper.idleMainLooper();
        MyCoinDetailFragment page = (MyCoinDetailFragment) host.currentFragment;
        assertTrue(Games.until(() -> page.coinTotalText.getText().length() > 0));
        assertEquals("5000", page.coinTotalText.getText().toString());
        assertEquals("1200", page.coinWeekText.getText().toString());
        assertEquals("300", page.coinTodayText.getText().toString());
        // one day header, then the record at its 24-hour time
        assertEquals(2, page.adapter.getItemCount());
        assertEquals("2024-05-06", page.adapter.getItem(0).getData());
        assertEquals("12:30:05", ((GetCoinDataResponse.DateBean) page.adapter.getItem(1).getData()).getCreateTime());
    }
}
