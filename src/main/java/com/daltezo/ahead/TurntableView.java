package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.TurntableToCoinResponse;

/**
 * View of the lucky wheel (TurntablePresenter): the coins a spin paid, and a chest opened for
 * coins.
 */
public interface TurntableView extends BaseView {
    void onCoinUpdated(int balance, int delta);

    void onCoinExchanged(int needCoin, TurntableToCoinResponse response);
}
