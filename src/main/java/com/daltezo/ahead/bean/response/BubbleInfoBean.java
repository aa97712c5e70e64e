package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * A step bubble on the walk page.
 */
public class BubbleInfoBean extends BaseEntity {
    public int bubbleId;
    public int bubbleTypeId;
    public int position;
    public int coin;

    public int getBubbleId() {
        return bubbleId;
    }

    public int getBubbleTypeId() {
        return bubbleTypeId;
    }

    public int getCoin() {
        return coin;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
