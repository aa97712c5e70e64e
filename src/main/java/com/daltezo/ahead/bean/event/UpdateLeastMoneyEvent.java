package com.daltezo.ahead.bean.event;

/** Posted after a successful withdrawal; carries its amount so that option can be removed. */
public class UpdateLeastMoneyEvent {
    public int amount;

    public UpdateLeastMoneyEvent(int amount) {
        this.amount = amount;
    }
}
