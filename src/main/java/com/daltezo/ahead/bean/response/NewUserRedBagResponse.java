package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Reward of the new-user red bag.
 */
public class NewUserRedBagResponse extends BaseEntity {
    public int obtainCoin;
    public int currentCoinNum;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }
}
