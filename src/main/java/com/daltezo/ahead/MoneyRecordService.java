package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.GetMoneyRecordBean;

import java.util.List;
import io.reactivex.Observable;

public class MoneyRecordService implements RewardRecordApi {

    @Override
    public Observable<BaseResponse<List<GetMoneyRecordBean>>> fetchRecords(GetNewRewardRequest request) {
        return ApiClient.getServerApi().getWithdrawRecords(request);
    }
}
