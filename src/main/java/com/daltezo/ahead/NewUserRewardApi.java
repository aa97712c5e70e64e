package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.NewUserRewardResponse;

import io.reactivex.Observable;

/**
 * New-user reward call of the server API.
 */
public class NewUserRewardApi {

    public Observable<BaseResponse<NewUserRewardResponse>> fetchNewReward(GetNewRewardRequest request) {
        return ApiClient.getServerApi().getNewUserReward(request);
    }
}
