package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The floating red packet: shown or not, and its count-down.
 */
public class MinePacketDetailResponse extends BaseEntity {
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
