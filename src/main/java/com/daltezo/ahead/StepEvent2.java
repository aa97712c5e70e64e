package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.BubbleInfoBean;

/** Posted when a step bubble is tapped; the walk page claims its coins. */
public class StepEvent2 {
    public int bubbleId;
    public int clickType;
    public int multiple;
    public int coin;
    public BubbleInfoBean bubbleInfo;

    public StepEvent2(int bubbleId, int clickType, int multiple, int coin, BubbleInfoBean bubbleInfo) {
        this.bubbleId = bubbleId;
        this.clickType = clickType;
        this.multiple = multiple;
        this.coin = coin;
        this.bubbleInfo = bubbleInfo;
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public int getClickType() {
        return clickType;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getCoin() {
        return coin;
    }

    public BubbleInfoBean getBubbleInfo() {
        return bubbleInfo;
    }
}
