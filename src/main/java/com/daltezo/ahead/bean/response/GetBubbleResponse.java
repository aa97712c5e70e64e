package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

/**
 * The step bubbles of the walk page.
 */
public class GetBubbleResponse extends BaseEntity {
    public List<BubbleInfoBean> bubbleList;
    public int obtainCoin;
    public int currentCoin;

    public List<BubbleInfoBean> getBubbleList() {
        return bubbleList;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
