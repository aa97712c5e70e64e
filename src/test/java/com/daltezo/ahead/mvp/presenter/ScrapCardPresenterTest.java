package com.daltezo.ahead.mvp.presenter;

import com.daltezo.ahead.CardActionListener;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.ScrapCardListView;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.response.CardListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scratch cards through their presenters: the day's cards, a scratched card paid, the card used up. */
@RunWith(RobolectricTestRunner.class)
public class ScrapCardPresenterTest {
    static class Screen implements ScrapCardListView, CardActionListener {
        List<CardListBean> cards;
        int left = -1, total = -1, reward = -1;
        public void setCardCount(int cardNumLeft, int totalCardCount) { left = cardNumLeft; total = totalCardCount; }
        public void setCountdownText(String countdownText) { }
        public void showMessage(String message) { }
        public void showError(String errorMessage) { }
        public void showCardList(List<CardListBean> cardList) { cards = cardList; }
        public void showCoinResult(int reward, boolean isHeader, int position, boolean double_coin, int awardType, int awardHeaderType) { this.reward = reward; }
        public void showToast(String msg) { }
    }

    @Test
    public void aScratchedCardIsPaidAndLeavesTheList() throws Throwable {
        Games.login("device-cards-" + System.nanoTime());
        Screen screen = new Screen();
        ScrapCardListPresenter list = new ScrapCardListPresenter(RuntimeEnvironment.getApplication());
        list.attachView(screen);
        ScrapCardPresenter card = new ScrapCardPresenter(RuntimeEnvironment.getApplication());
        card.attachView(screen);

        list.requestCardList();
        assertTrue(Games.until(() -> screen.total >= 0));
        assertEquals(6, screen.cards.size());
        assertEquals(6, screen.left);
        assertEquals(3, list.getScratchNumThreshold());

        CardListBean first = screen.cards.get(0);
        card.requestScrapCard(first.getId());
        assertTrue(Games.until(() -> screen.reward >= 0));
        assertEquals(first.isWinning() ? first.getRewardNum() : 0, screen.reward);
        assertEquals(screen.reward, UserManager.getInstance().getCoin());

        screen.total = -1;
        list.requestCardList();
        assertTrue(Games.until(() -> screen.total >= 0));
        assertEquals(5, screen.left);
        assertEquals(5, screen.cards.size());
        list.cancelCountdown();
        System.out.println("scratch cards: card " + first.getId() + " paid " + screen.reward + ", cards left " + screen.left + "/" + screen.total);
    }
}
