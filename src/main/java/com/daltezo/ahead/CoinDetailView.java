package com.daltezo.ahead;

/**
 * View of the coin detail presenter.
 */
public interface CoinDetailView extends BaseView {

    void showCoinNumbers(int currentCoin, int todayCoin, int allCoin);

    void showContentView();

    void showError();

    default void hideLoading() {
    }

    default void showEmptyState() {
    }
}
