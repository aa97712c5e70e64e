package com.daltezo.ahead.mvp.view.fragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.activity.MainActivityTest;
import com.daltezo.ahead.widget.MaskCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scratch cards from the walk tab's 刮刮卡 row: the day's list, a card opened from it, scratched by a finger, paid and used up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrapCardFragmentTest {

    /** The walk tab's 刮刮卡 row opens the card list; its first card (a winning one of 100 coins) opens over it. */
    static ScrapCardFragment openFirstCard(MainActivity activity) throws Throwable {
        WalkPageFragment walk = activity.walkPageFragment;
        assertTrue(Games.untilTimed(() -> WalkPageFragmentTest.taskRow(walk, "刮刮卡") != null));
        WalkPageFragmentTest.taskRow(walk, "刮刮卡").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(MainActivityTest.shows(activity, ScrapCardListFragment.class));
        ScrapCardListFragment list = (ScrapCardListFragment) activity.currentFragment;
        assertTrue(Games.until(() -> list.adapter.getItemCount() == 6));
        assertEquals(activity.getString(R.string.remain_card_hint, 6, 6), list.mTvCardNumLeft.getText().toString());
        ShadowLooper.idleMainLooper();
        list.mRvCardList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return (ScrapCardFragment) activity.currentFragment;
    }

    /** A finger drags over the card row by row, as wide as its stroke. */
    static void scratch(MaskCardView card) {
        long t = SystemClock.uptimeMillis();
        int w = card.getWidth(), h = card.getHeight(), step = card.strokeWidth / 2;
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0, row = 0; y <= h + step; y += step, row++) {
            for (int x = 0; x <= w; x += 10) {
                card.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, row % 2 == 0 ? x : w - x, y, 0));
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, w, h, 0));
    }

    @Test
    public void aWinningCardScratchedByFingerIsPaidAndLeavesTheListAndARefusedDoublingReachesIt() throws Throwable {
        MainActivity activity = WalkPageFragmentTest.signedIn("device-card-screen-" + System.nanoTime());
        StepBackend.User user = WalkPageFragmentTest.user();
        WalkPageFragmentTest.clearWalkTab(activity);
        ScrapCardFragment card = openFirstCard(activity);
        assertTrue(card.cardBean.isWinning());
        assertEquals(100, card.cardBean.getRewardNum());

        int coins = user.goldcoinNumber;
        scratch(card.mMaskCardView);
        assertTrue(Games.untilTimed(() -> card.coinResultDialog != null && card.coinResultDialog.isShowing()));
        assertTrue(card.mMaskCardView.completed);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("100", ((TextView) card.coinResultDialog.findViewById(R.id.txt_coin_num)).getText().toString());
        assertEquals(coins + 100, user.goldcoinNumber);
        // A doubling the backend has no award for (the screen's doubling reason) is refused, and the
        // refusal comes back to the card screen (as its AnswerView) as the network-error toast.
        card.onRewardResult(2, 100, 50, false);
        assertTrue(Games.until(() -> card.getString(R.string.error_net).equals(ShadowToast.getTextOfLatestToast())));

        card.doubleCoinPending = false;
        card.coinResultDialog.dismiss();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ScrapCardListFragment list = (ScrapCardListFragment) activity.currentFragment;
        assertEquals(5, list.cardNumLeft);
        assertEquals(5, list.adapter.getItemCount());
    }
}
