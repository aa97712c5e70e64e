package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.NewUserRedBagResponse;
import com.daltezo.ahead.bean.response.RedBagCoinResponse;

/**
 * The red-bag result view of RedBagCoinPresenter: the coins of a new-user red bag or of a red bag,
 * and a failed request.
 */
public interface RedBagCoinView extends BaseView {
    void showNewUserCoin(NewUserRedBagResponse response);

    void showRedBagCoin(RedBagCoinResponse response);

    void onRequestFailed();
}
