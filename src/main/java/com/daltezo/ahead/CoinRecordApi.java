package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.CoinRecordResponse;

import io.reactivex.Observable;

/**
 * The coin record call.
 */
public interface CoinRecordApi {
    Observable<BaseResponse<CoinRecordResponse>> fetchCoinRecords(GetNewRewardRequest request);
}
