package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * One scratch card.
 */
public class CardListBean extends BaseEntity {
    public int id;
    public String title;
    public String subTitle;
    public String subPageTitle;
    public int rewardType;
    public int rewardNum;
    public int scratchCardCount;
    public int winningCardCount;
    public boolean winning;
    public boolean alreadyUsed;
    public String refreshTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubPageTitle() {
        return subPageTitle;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public int getScratchCardCount() {
        return scratchCardCount;
    }

    public int getWinningCardCount() {
        return winningCardCount;
    }

    public boolean isWinning() {
        return winning;
    }

    public boolean isAlreadyUsed() {
        return alreadyUsed;
    }

    public void setAlreadyUsed(boolean alreadyUsed) {
        this.alreadyUsed = alreadyUsed;
    }

    public String getRefreshTime() {
        return refreshTime;
    }
}
