package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.GetMoneyListBean;

/**
 * View contract for the mine screen: the limited-time coin packet (visibility, countdown, coins,
 * exchange), the cash-out amounts on offer, loading and error state.
 */
public interface MineView extends BaseView {

    void setPacketVisible(boolean visible);

    void showRemainingTime(Long remainingTime);

    void showObtainCoin(int coin);

    void showCurrentCoin(int coin);

    void showExchangedCoin(int coin);

    void refreshGoldText(boolean needFly);

    void showWithdrawList(GetMoneyListBean list);

    default void hideLoading() {
    }

    default void showError() {
        checkNetwork();
    }
}
