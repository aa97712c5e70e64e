package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.CoinRecordResponse;

public class CoinRecordService implements CoinRecordApi {

    @Override
    public RxTimer<BaseResponse<CoinRecordResponse>> fetchCoinRecords(GetNewRewardRequest request) {
        return ApiClient.getInstance().getCoinRecords(request);
    }
}
