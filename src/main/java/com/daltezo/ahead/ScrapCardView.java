package com.daltezo.ahead;

/**
 * View of a scratched card (ScrapCardPresenter): the coins won, with the doubling offer and the
 * layout of the coin result.
 */
public interface ScrapCardView extends BaseView {
    void showCoinResult(int reward, boolean isHeader, int position, boolean double_coin, int awardType, int awardHeaderType);
}
