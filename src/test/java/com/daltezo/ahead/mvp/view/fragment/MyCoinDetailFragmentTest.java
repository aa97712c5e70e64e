package com.daltezo.ahead.mvp.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltezo.ahead.Games;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.bean.response.GetCoinDataResponse;
import com.daltezo.ahead.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.daltezo.ahead.mvp.view.fragment.MinePageFragmentTest.openWallet;
import static com.daltezo.ahead.mvp.view.fragment.MinePageFragmentTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The coin detail page as the entry's wallet page opens it (我的金币): the stand-in's three coin
 * figures each in their place, and the coins this device recorded under a header for their day.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoinDetailFragmentTest {

    @Test
    public void theFiguresAndTheDevicesRecordsShowUnderTheirDay() throws Throwable {
        StepBackend.User user = user("coin-detail-" + System.nanoTime(), 300, null);
        user.accumulated += 5000; // earned on earlier days and cashed out since
        MinePageFragment mine = openWallet(user);
        MainActivity activity = (MainActivity) mine.getActivity();
        Games.tap(mine.mRlMyCoin);
        MyCoinDetailFragment page = (MyCoinDetailFragment) activity.currentFragment;
        assertTrue(Games.until(() -> page.coinTotalText.getText().length() > 0));
        assertEquals(View.VISIBLE, page.contentView.getVisibility());
        assertEquals(String.valueOf(user.accumulated), page.coinTotalText.getText().toString());
        assertEquals("当前金币", ((TextView) ((ViewGroup) page.coinWeekText.getParent()).getChildAt(0)).getText().toString().trim());
        assertEquals(String.valueOf(user.goldcoinNumber), page.coinWeekText.getText().toString());
        assertEquals(String.valueOf(StepBackend.todayCoins(user)), page.coinTodayText.getText().toString());
        // the coins earned earlier today: today's header, then the record at its time
        assertEquals(2, page.adapter.getItemCount());
        assertEquals(StepBackend.today(), page.adapter.getItem(0).getData());
        GetCoinDataResponse.DateBean record = (GetCoinDataResponse.DateBean) page.adapter.getItem(1).getData();
        assertEquals(300, record.getGoldcoinNumberChange());
        assertTrue(record.getCreateTime().matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
