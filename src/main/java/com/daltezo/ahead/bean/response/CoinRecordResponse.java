package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;
import java.util.List;

/**
 * The user's coin totals and records.
 */
public class CoinRecordResponse extends BaseEntity {
    public int accumulatedGoldcoinNumber;
    public int currentGoldcoinNumber;
    public int todayGoldcoinNumber;
    public List<GetCoinDataResponse.DateBean> record;

    public int getAccumulatedGoldcoinNumber() {
        return accumulatedGoldcoinNumber;
    }

    public int getCurrentGoldcoinNumber() {
        return currentGoldcoinNumber;
    }

    public int getTodayGoldcoinNumber() {
        return todayGoldcoinNumber;
    }

    public List<GetCoinDataResponse.DateBean> getRecord() {
        return record;
    }
}
