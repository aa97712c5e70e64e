package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Reward of a red bag.
 */
public class RedBagCoinResponse extends BaseEntity {
    public int no;

    public int getNo() {
        return no;
    }
}
