package com.daltezo.ahead;

import android.support.v4.app.FragmentManager;

import com.daltezo.ahead.bean.request.GetNewRewardRequest;

/**
 * Cash-out: the amounts on offer, the count of cash-outs, the balance and the request.
 */
public interface GetMoneyContract {
    void queryWithdrawList(GetNewRewardRequest request);

    void setWithdrawCount(int count);

    int getCoinBalance();

    void withdraw(FragmentManager fm, int amount);
}
