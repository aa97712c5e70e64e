/*
 * Holds an int amount and a payment time kept as a String with no parsing or format check; the
 * no-argument constructor leaves amount at 0 and paymentTime null until the setters run.
 */
package com.daltezo.ahead.bean;

import java.io.Serializable;

//提现记录的时间点
public class GetMoneyTimeBean implements Serializable {
    public int amount;
    public String paymentTime;

    public GetMoneyTimeBean(int amount, String paymentTime) {
        this.amount = amount;
        this.paymentTime = paymentTime;
    }

    public int getAmount() {
        return amount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public GetMoneyTimeBean() {
    }
}
