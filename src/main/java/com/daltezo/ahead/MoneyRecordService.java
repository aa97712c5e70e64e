package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.GetMoneyRecordBean;

import java.util.List;

public class MoneyRecordService implements RewardRecordApi {

    @Override
    public RxTimer<BaseResponse<List<GetMoneyRecordBean>>> fetchRecords(GetNewRewardRequest request) {
        return ApiClient.getInstance().getMoneyRecords(request);
    }
}
