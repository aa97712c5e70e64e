package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Reward of a scratched card.
 */
public class ScrapingCardGameResponse extends BaseEntity {
    public int obtainCoin;
    public int currentCoin;
    public boolean displayVideo;
    public CoinLayoutParams coinLayoutParam;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }
}
