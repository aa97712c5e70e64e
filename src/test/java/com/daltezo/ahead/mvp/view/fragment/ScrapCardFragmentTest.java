package com.daltezo.ahead.mvp.view.fragment;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UserManager;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The scratch cards as MainActivity opens them: the day's list, a card opened from it, scratched, paid and used up. */
@RunWith(RobolectricTestRunner.class)
public class ScrapCardFragmentTest {
    HostActivity host;
    ScrapCardListFragment list;

    @Before
    public void setUp() throws Throwable {
        Games.login("device-card-screen-" + System.nanoTime());
        Games.sdkStarted();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        list = ScrapCardListFragment.newInstance();
        host.startFragment(null, list);
        ShadowLooper.idleMainLooper();
        assertTrue(Games.until(() -> list.adapter.getItemCount() == 6));
    }

    /** Taps the first card of the list, which opens it over the list. */
    ScrapCardFragment openFirstCard() {
        ShadowLooper.idleMainLooper();
        list.mRvCardList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return (ScrapCardFragment) host.currentFragment;
    }

    @Test
    public void aCardScratchedPastTheThresholdIsPaidAndLeavesTheList() throws Throwable {
        assertEquals(host.getString(R.string.remain_card_hint, 6, 6), list.mTvCardNumLeft.getText().toString());
        ScrapCardFragment card = openFirstCard();

        // The finger has cleared the mask (this host does not draw strokes into bitmaps); the
        // stroke's end has the card check how much is scratched off.
        card.mMaskCardView.maskBitmap.eraseColor(Color.TRANSPARENT);
        long now = SystemClock.uptimeMillis();
        card.mMaskCardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(Games.untilTimed(() -> card.coinResultDialog != null && card.coinResultDialog.isShowing()));
        int paid = card.cardBean.isWinning() ? card.cardBean.getRewardNum() : 0;
        assertEquals(paid, UserManager.getInstance().getCoin());

        card.doubleCoinPending = false;
        card.coinResultDialog.dismiss();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertSame(list, host.currentFragment);
        assertEquals(5, list.cardNumLeft);
        assertEquals(5, list.adapter.getItemCount());
        System.out.println("scratch cards screen: card " + card.cardBean.getId() + " paid " + paid + ", list "
                + list.mTvCardNumLeft.getText());
    }

    @Test
    public void aRefusedDoublingReachesTheScreen() throws Throwable {
        ScrapCardFragment screen = openFirstCard();
        assertSame(ScrapCardFragment.class, screen.getClass());
        // The backend has no award under the screen's doubling reason, so it refuses: the
        // refusal comes back to the screen (as its AnswerView) as the network-error toast.
        screen.onRewardResult(2, 100, 50, false);
        assertTrue(Games.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals(host.getString(R.string.error_net), ShadowToast.getTextOfLatestToast());
    }
}
