/*
 * Pairs a payload of type T with an int item type that getItemType reports; the constructor stores
 * any int, not only ITEM_TYPE_DATE (1) or ITEM_TYPE_TIME (2).
 */
package com.daltezo.ahead.bean;

import com.daltezo.ahead.ItemTypeProvider;

import java.io.Serializable;

public class GetMoneyHistoryBean<T> implements ItemTypeProvider, Serializable {
    public static final int ITEM_TYPE_DATE = 1;
    public static final int ITEM_TYPE_TIME = 2;

    public int itemType;
    public T data;

    public GetMoneyHistoryBean(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
