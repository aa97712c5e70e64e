package com.daltezo.ahead;

/**
 * View of the coin doubler (IDoubleCoinPresenter): the new coin total with the coins the doubling
 * brought, or a network error.
 */
public interface AnswerView extends BaseView {
    void showCoins(int currentCoin, int obtainCoin);

    void showNetworkError();
}
