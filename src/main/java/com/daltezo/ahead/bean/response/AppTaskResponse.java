package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Reward of an app task.
 */
public class AppTaskResponse extends BaseEntity {
    public int obtainCoin;
    public int currentCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
