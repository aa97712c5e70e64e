package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Reward of one sign-in day.
 */
public class SignCoinsInfoBean extends BaseEntity {
    public int days;
    public int coin;
    public boolean rewardDouble;

    public int getDays() {
        return days;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isRewardDouble() {
        return rewardDouble;
    }
}
