package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Reward of an idiom round.
 */
public class IdiomToCoinResponse extends BaseEntity {
    public int obtainCoin;
    public int currentCoin;
    public IdiomTaskDetail idiomCfg;
    public CoinLayoutParams coinLayoutParam;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public IdiomTaskDetail getIdiomCfg() {
        return idiomCfg;
    }

    public void setIdiomCfg(IdiomTaskDetail idiomCfg) {
        this.idiomCfg = idiomCfg;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }
}
