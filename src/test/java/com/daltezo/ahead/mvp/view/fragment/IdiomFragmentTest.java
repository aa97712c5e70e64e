package com.daltezo.ahead.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.IdiomRepository;
import com.daltezo.ahead.R;
import com.daltezo.ahead.StatisticsManager;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.IdiomRedBagActivity;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.activity.RedBagActivityTest;
import com.daltezo.ahead.widget.ViewPagerSlideForbid;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The idiom tab of MainActivity, signed in, with the backend stand-in's task (chests at 10, 20 and 30 answers) behind it. */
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

    /** Each test is a fresh process (a second start is a guest again). */
    @Rule
    public final RedBagActivityTest.FreshProcess fresh = new RedBagActivityTest.FreshProcess();

    /** Taps a candidate as a player does (the page takes one tap in 800 ms), then lets its flight and the answer check run. */
    void tap(int position) throws InterruptedException {
        Thread.sleep(800);
        Games.tap(idiom.rvAlternative.findViewHolderForAdapterPosition(position).itemView);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    void right(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) tap(idiom.idiomPresenter.getInsertIndex());
    }

    /** Opens the quiz tab for a new user signed in with the account who has answered done times today. */
    void openTabAfter(String account, int done) throws Throwable {
        IdiomRepository.instance = null;
        CoinRecorder.instance = null;
        MainActivity main = Entry.start();
        idiom = main.idiomFragment;
        Entry.signIn(main, account + System.nanoTime());
        WalkPageFragmentTest.user().daily.put(StepBackend.today() + "idiom", done);
        Games.tap(main.findViewById(R.id.tab_layout2));
        assertTrue(Games.until(() -> idiom.alternativeAdapter.getItemCount() == 8 && idiom.secondThreshold == 20));
        // On a busy machine the tab's resume and visibility hint are 200 ms apart and both ask for the day's task.
        Games.settle();
    }

    int wrongPosition() {
        for (int i = 0; i < idiom.alternativeAdapter.getItemCount(); i++) {
            if (!idiom.alternativeAdapter.getWord(i).equals(idiom.idiomPresenter.getAnswerChar())) return i;
        }
        throw new AssertionError();
    }

    @Test
    public void answersCountTheCoinsShowAndTheChestsOpenByTier() throws Throwable {
        IdiomRepository.instance = null;
        CoinRecorder.instance = null; // drop the recorder an earlier test left bound to its own app
        MainActivity main = Entry.start();
        idiom = main.idiomFragment;
        // A guest's visit gets no task from the server; after signing in the tab loads it.
        Games.tap(main.findViewById(R.id.tab_layout2));
        Games.settle();
        assertEquals(0, idiom.secondThreshold);
        Games.tap(main.findViewById(R.id.tab_layout1));
        Entry.signIn(main, "wx-idiom-tab");
        Games.tap(main.findViewById(R.id.tab_layout2));
        assertTrue(Games.until(() -> idiom.alternativeAdapter.getItemCount() == 8 && idiom.secondThreshold == 20));
        assertEquals("剩余答题次数：30", idiom.tvLeftAnswerTimes.getText().toString());
        assertEquals("答题10次可领取", idiom.tvRewardTips.getText().toString());

        int before = UserManager.getInstance().getCoinTotal();
        int recorded = CoinRecorder.getInstance(idiom.getActivity()).getTodayCoins();
        tap(idiom.idiomPresenter.getInsertIndex());
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
        int coins = UserManager.getInstance().getCoinTotal();
        assertTrue(coins - before >= 28 && coins - before < 40);
        assertEquals(String.valueOf(coins), idiom.tvCoinNumber.getText().toString());
        assertEquals("剩余答题次数：29", idiom.tvLeftAnswerTimes.getText().toString());
        assertEquals(recorded + coins - before, CoinRecorder.getInstance(idiom.getActivity()).getTodayCoins());
        int records = CoinRecorder.getInstance(idiom.getActivity()).getRecords().size();

        tap(wrongPosition());
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(coins), idiom.tvCoinNumber.getText().toString());
        // A wrong answer pays nothing and leaves no coin record.
        assertEquals(recorded + coins - before, CoinRecorder.getInstance(idiom.getActivity()).getTodayCoins());
        assertEquals(records, CoinRecorder.getInstance(idiom.getActivity()).getRecords().size());
        assertEquals("剩余答题次数：28", idiom.tvLeftAnswerTimes.getText().toString());
        assertEquals("再答9题可领取", idiom.tvRewardTips.getText().toString());
        // Another tab and back: what was played stays.
        Games.tap(main.findViewById(R.id.tab_layout3));
        Games.tap(main.findViewById(R.id.tab_layout2));
        Games.settle();
        assertEquals("剩余答题次数：28", idiom.tvLeftAnswerTimes.getText().toString());
        assertEquals("再答9题可领取", idiom.tvRewardTips.getText().toString());

        // Two answers short of the first chest, leaving asks to keep playing for its reward.
        right(7);
        Games.tap(idiom.getView().findViewById(R.id.iv_back));
        ShadowLooper.idleMainLooper();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) popup.findViewById(R.id.wanliu_num)).getText().toString().trim());
        assertEquals("+100", ((TextView) popup.findViewById(R.id.reward_num)).getText().toString());
        Games.tap(popup.findViewById(R.id.to_wanliu));
        ShadowLooper.idleMainLooper();

        // The tenth right answer opens the first chest by itself; it pays through its red bag.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        right(2);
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

        // Ten more open the second tier's chest, which offers its reward for a video.
        right(10);
        assertTrue(Games.untilTimed(() -> idiom.treasureDialog != null && idiom.treasureDialog.isAdded()));
        TreasureVideoDialogFragment video = idiom.treasureDialog;
        assertEquals("+200", video.tvRewardCount.getText().toString());
        System.out.println("idiom tab: 21 answers, coins shown " + idiom.tvCoinNumber.getText().toString() + ", " + idiom.tvLeftAnswerTimes.getText().toString()
                + "; keep-playing popup 再玩 2 次 +100; first chest's red bag paid " + result.tvCoin.getText()
                + "; second chest offers " + video.tvRewardCount.getText() + " for a video");
    }

    /** The day's last chance taken, the next answer is refused and the count stays at 0. */
    @Test
    public void noAnswerIsTakenWithNoChanceLeft() throws Throwable {
        openTabAfter("wx-idiom-last", 29);
        assertEquals("剩余答题次数：1", idiom.tvLeftAnswerTimes.getText().toString());
        tap(wrongPosition());
        assertEquals("剩余答题次数：0", idiom.tvLeftAnswerTimes.getText().toString());
        tap(wrongPosition());
        assertEquals("今日答题机会已用完，明天再来吧", ShadowToast.getTextOfLatestToast());
        assertEquals("剩余答题次数：0", idiom.tvLeftAnswerTimes.getText().toString());
    }

    /**
     * The answer that makes the second chest claimable starts its endless bob; leaving the page stops it. (Robolectric
     * ends an endless animator after two rounds, 1.6 s here, and unpaused frames run it out at once: the frames here
     * follow the clock, and the page is left as soon as the chest is claimable.)
     */
    @Test
    public void leavingWithAChestClaimableStopsItsBob() throws Throwable {
        openTabAfter("wx-idiom-chest", 19);
        assertEquals("再答1题可领取", idiom.tvRewardTips.getText().toString());
        ShadowChoreographer.setPaused(true);
        Games.tap(idiom.rvAlternative.findViewHolderForAdapterPosition(idiom.idiomPresenter.getInsertIndex()).itemView);
        assertTrue(Games.untilTimed(() -> "可领取".contentEquals(idiom.tvRewardTips.getText())));
        ObjectAnimator bob = idiom.wobbleAnimator;
        assertTrue(bob.isRunning());
        RedBagActivityTest.closeEntry();
        assertFalse(bob.isRunning());
    }
}
