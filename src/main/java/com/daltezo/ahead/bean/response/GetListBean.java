package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * One withdrawal option.
 */
public class GetListBean extends BaseEntity {
    public int id;
    public int amount;
    public int price;
    public int status;
    public int isNew;

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getIsNew() {
        return isNew;
    }
}
