/*
 * Plain data holder for a sign-in result: user and app identifiers, sign dates, coin amounts, sign
 * counts, layout parameters and a list of per-entry coin details. Every field is public and also
 * has a getter and setter that read or write that same field, so both access routes see the same
 * state.
 */
package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

public class UserSignResponse extends BaseEntity{
    public String appname;
    public String userUuid;
    public CoinLayoutParams coinLayoutParam;
    /**
     * Both dates are kept as raw strings and nothing in this class parses or checks them, so their
     * format is whatever the code that fills the object supplies.
     */
    public String signStartDate;
    public String nextSignDate;
    /**
     * The coin and count fields are primitive ints, so an object with none of them set reports 0
     * rather than null.
     */
    public int obtainCoin;
    public int currentCoin;
    public int signCount;
    public int maxCount;
    /**
     * May be null if never set; the getter returns this exact list reference, so a caller that
     * changes the returned list changes this object's contents.
     */
    public List<SignCoinsInfoBean> signCoinsInfo;

    public String getAppname() {
        return appname;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public String getSignStartDate() {
        return signStartDate;
    }

    public String getNextSignDate() {
        return nextSignDate;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getSignCount() {
        return signCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<SignCoinsInfoBean> getSignCoinsInfo() {
        return signCoinsInfo;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setSignStartDate(String signStartDate) {
        this.signStartDate = signStartDate;
    }

    public void setNextSignDate(String nextSignDate) {
        this.nextSignDate = nextSignDate;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Stores the reference it is given without copying it, so later changes made through the
     * caller's list show up here.
     */
    public void setSignCoinsInfo(List<SignCoinsInfoBean> signCoinsInfo) {
        this.signCoinsInfo = signCoinsInfo;
    }
}
