package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.CoinRecordResponse;
import io.reactivex.Observable;

public class CoinRecordService implements CoinRecordApi {

    @Override
    public Observable<BaseResponse<CoinRecordResponse>> fetchCoinRecords(GetNewRewardRequest request) {
        return ApiClient.getServerApi().getCoinRecord(request);
    }
}
