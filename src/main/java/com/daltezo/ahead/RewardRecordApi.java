package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.GetMoneyRecordBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The withdrawal record call.
 */
public interface RewardRecordApi {
    Observable<BaseResponse<List<GetMoneyRecordBean>>> fetchRecords(GetNewRewardRequest request);
}
