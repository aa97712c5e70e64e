package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Reward of the floating red packet.
 */
public class MinePacketToCoinResponse extends BaseEntity {
    public boolean show;
    public long remainingTime;
    public int obtainCoin;
    public int currentCoin;

    public boolean isShow() {
        return show;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
