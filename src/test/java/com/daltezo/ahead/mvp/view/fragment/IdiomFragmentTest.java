package com.daltezo.ahead.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.IdiomRepository;
import com.daltezo.ahead.R;
import com.daltezo.ahead.StatisticsManager;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.mvp.view.activity.IdiomRedBagActivity;
import com.daltezo.ahead.widget.ViewPagerSlideForbid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The idiom tab as MainActivity hosts it: a page of its pager (R.id.container), with the backend stand-in behind it. */
@RunWith(RobolectricTestRunner.class)
public class IdiomFragmentTest {

    /** MainActivity's container and pager adapter, holding the one page under test. */
    public static class TabHost extends FragmentActivity {
        public static Fragment page;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ViewPagerSlideForbid pager = new ViewPagerSlideForbid(this);
            pager.setId(R.id.container);
            setContentView(pager);
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return page;
                }

                @Override
                public int getCount() {
                    return 1;
                }
            });
        }
    }

    IdiomFragment idiom;

    /** Taps a candidate as a player does (the page takes one tap in 800 ms), then lets its flight and the answer check run. */
    void tap(int position) throws InterruptedException {
        Thread.sleep(800);
        idiom.rvAlternative.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    int wrongPosition() {
        for (int i = 0; i < idiom.alternativeAdapter.getItemCount(); i++) {
            if (!idiom.alternativeAdapter.getWord(i).equals(idiom.idiomPresenter.getAnswerChar())) return i;
        }
        throw new AssertionError();
    }

    @Test
    public void answersCountAndTheTenthOpensAChestThatPays() throws Throwable {
        Games.login("device-idiom-tab");
        IdiomRepository.instance = null;
        CoinRecorder.instance = null; // drop the recorder an earlier test left bound to its own app
        // Eight right answers so far since the last chest.
        AppPreferences.setIdiomBoxAnswerTime(8);
        TabHost.page = idiom = IdiomFragment.newInstance();
        idiom.setEntranceType(1);
        Robolectric.buildActivity(TabHost.class).setup();
        assertTrue(Games.until(() -> idiom.alternativeAdapter.getItemCount() == 8));
        assertEquals("再答2题可领取", idiom.tvRewardTips.getText().toString());

        tap(idiom.idiomPresenter.getInsertIndex());
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
        assertEquals("再答1题可领取", idiom.tvRewardTips.getText().toString());
        int coins = UserManager.getInstance().getCoinTotal();
        assertTrue(coins >= 28 && coins < 40);
        assertEquals(coins, CoinRecorder.getInstance(idiom.getActivity()).getTodayCoins());
        int records = CoinRecorder.getInstance(idiom.getActivity()).getRecords().size();

        tap(wrongPosition());
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        assertEquals("再答1题可领取", idiom.tvRewardTips.getText().toString());
        assertEquals(coins, UserManager.getInstance().getCoinTotal());
        // A wrong answer pays nothing and leaves no coin record.
        assertEquals(coins, CoinRecorder.getInstance(idiom.getActivity()).getTodayCoins());
        assertEquals(records, CoinRecorder.getInstance(idiom.getActivity()).getRecords().size());
        assertEquals("剩余答题次数：2", idiom.tvLeftAnswerTimes.getText().toString());

        tap(idiom.idiomPresenter.getInsertIndex());
        assertEquals("可领取", idiom.tvRewardTips.getText().toString());
        assertTrue(idiom.ivRewardType.isEnabled());

        idiom.ivRewardType.performClick();
        // The chest's animation loads off the main thread: wait for it, however busy the machine.
        assertTrue(Games.untilTimed(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent bag = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IdiomRedBagActivity.class.getName(), bag.getComponent().getClassName());
        assertEquals("答题10次可领取", idiom.tvRewardTips.getText().toString());

        // The chest's red bag pays, after its ad, what the backend stand-in grants for the value the ad recorded.
        StatisticsManager.getInstance().clear();
        StatisticsManager.getInstance().add("redBag", 120);
        IdiomRedBagActivity page = Robolectric.buildActivity(IdiomRedBagActivity.class, bag).setup().get();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.btn_close).performClick();
        assertTrue(Games.until(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof RedBagResultFragment && ((RedBagResultFragment) f).tvCoin != null
                && ((RedBagResultFragment) f).tvCoin.getText().length() > 0)));
        RedBagResultFragment result = (RedBagResultFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RedBagResultFragment).findFirst().get();
        assertEquals("120金币", result.tvCoin.getText().toString());
        System.out.println("idiom tab: right, wrong, right from 8 -> chest ready, opened, red bag paid " + result.tvCoin.getText()
                + "; coins " + UserManager.getInstance().getCoinTotal() + ", answers today " + AppPreferences.getIdiomTodayAnswerTime());
    }
}
