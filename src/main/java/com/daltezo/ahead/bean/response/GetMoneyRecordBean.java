package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * One withdrawal made.
 */
public class GetMoneyRecordBean extends BaseEntity {
    public int amount;
    public String paymentTime;

    public int getAmount() {
        return amount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }
}
