package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;
import java.util.List;

/**
 * The scratch cards of the day.
 */
public class QueryScrapingCardCfgResponse extends BaseEntity {
    public int currentCoin;
    public int scratchNumThreshold;
    public List<CardListBean> cardList;

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getScratchNumThreshold() {
        return scratchNumThreshold;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }
}
