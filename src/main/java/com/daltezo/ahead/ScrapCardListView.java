/*
 * Defines what a card list screen must display for its caller on top of BaseView: the remaining
 * and total card counts, a countdown text, messages, errors and the cards themselves.
 */
package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.CardListBean;

import java.util.List;

public interface ScrapCardListView extends BaseView {

    /**
     * Shows how many cards are left of the total.
     */
    public void setCardCount(int cardNumLeft, int totalCardCount);

    public void setCountdownText(String countdownText);

    public void showMessage(String message);

    public void showError(String errorMessage);

    public void showCardList(List<CardListBean> cardList);
}
