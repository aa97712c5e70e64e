package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Reward for reaching the step target.
 */
public class GetStepRewardResponse extends BaseEntity {
    public int obtainCoin;
    public int currentCoinNum;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }
}
