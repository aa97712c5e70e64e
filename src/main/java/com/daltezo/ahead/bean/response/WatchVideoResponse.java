/*
 * Data holder for the result of watching a video: current and obtained coin amounts, layout
 * parameters and a list of task entries. Fields are public and also reachable through getters and
 * setters that touch the same field, so either route sees the same state.
 */
package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

public class WatchVideoResponse extends BaseEntity {
    public int currentCoin;
    public CoinLayoutParams coinLayoutParam;
    public int obtainCoin;
    /**
     * May be null when unset; the getter and setter hand over this list reference directly rather
     * than a copy.
     */
    public List<TaskResponse> detailParamList;

    public int getCurrentCoin() {
        return currentCoin;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public List<TaskResponse> getDetailParamList() {
        return detailParamList;
    }

    public void setDetailParamList(List<TaskResponse> detailParamList) {
        this.detailParamList = detailParamList;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }
}
