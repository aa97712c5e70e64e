package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Result of a wheel spin.
 */
public class TurntableGameResponse extends BaseEntity {
    public int obtainCoin;
    public int rewardType;
    public int taskCurrentCount;
    public boolean displayVideo;
    public boolean watchAd;
    public CoinLayoutParams coinLayoutParam;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getTaskCurrentCount() {
        return taskCurrentCount;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public boolean isWatchAd() {
        return watchAd;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }
}
