package com.daltezo.ahead;

import com.daltezo.ahead.bean.request.GetNewRewardRequest;

/**
 * Loads the withdrawal records.
 */
public interface GetMoneyRecordContract {
    void queryRecords(GetNewRewardRequest request);

    void loadRecords();
}
