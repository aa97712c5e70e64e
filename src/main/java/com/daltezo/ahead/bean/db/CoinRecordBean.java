package com.daltezo.ahead.bean.db;

/**
 * One coin record of the wallet: when, how many coins (negative when spent) and why.
 */
public class CoinRecordBean {
    public Long id;
    public String createTime;
    public int goldcoinNumberChange;
    public String reason;

    public CoinRecordBean() {
    }

    public CoinRecordBean(Long id, String createTime, int goldcoinNumberChange, String reason) {
        this.id = id;
        this.createTime = createTime;
        this.goldcoinNumberChange = goldcoinNumberChange;
        this.reason = reason;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGoldcoinNumberChange() {
        return goldcoinNumberChange;
    }

    public void setGoldcoinNumberChange(int goldcoinNumberChange) {
        this.goldcoinNumberChange = goldcoinNumberChange;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
