package com.daltezo.ahead;

import com.daltezo.ahead.bean.request.GetNewRewardRequest;

/**
 * Loads the coin totals and records of the coin detail page.
 */
public interface MyCoinContract {
    void loadCoinRecord(GetNewRewardRequest request);
}
