package com.daltezo.ahead.mvp.view.fragment;

import com.daltezo.ahead.Games;
import com.daltezo.ahead.ScrapCardListView;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.response.CardListBean;
import com.daltezo.ahead.mvp.presenter.ScrapCardListPresenter;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scratch-card screen: a doubling the backend refuses reaches the screen as its error. */
@RunWith(RobolectricTestRunner.class)
public class ScrapCardFragmentTest {

    @Test
    public void aRefusedDoublingReachesTheScreen() throws Throwable {
        Games.login("device-card-screen-" + System.nanoTime());
        final CardListBean[] card = new CardListBean[1];
        ScrapCardListPresenter list = new ScrapCardListPresenter(RuntimeEnvironment.getApplication());
        list.attachView(new ScrapCardListView() {
            public void setCardCount(int cardNumLeft, int totalCardCount) { }
            public void setCountdownText(String countdownText) { }
            public void showMessage(String message) { }
            public void showError(String errorMessage) { }
            public void showCardList(List<CardListBean> cardList) { card[0] = cardList.get(0); }
            public void showToast(String msg) { }
        });
        list.requestCardList();
        assertTrue(Games.until(() -> card[0] != null));
        list.cancelCountdown();

        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ScrapCardFragment screen = ScrapCardFragment.newInstance(card[0]);
        host.startFragment(null, screen);
        ShadowLooper.idleMainLooper();

        // The backend has no award under the screen's doubling reason, so it refuses: the
        // refusal comes back to the screen (as its AnswerView) as the network-error toast.
        screen.onRewardResult(2, 100, 50, false);
        assertTrue(Games.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals(host.getString(R.string.error_net), ShadowToast.getTextOfLatestToast());
    }
}
