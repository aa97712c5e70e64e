package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.GetMoneyRequest;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.response.GetMoneyListBean;

import io.reactivex.Observable;

/**
 * Withdrawal calls of the server API.
 */
public class WithdrawRepository {

    public Observable<BaseResponse<GetMoneyListBean>> queryList(GetNewRewardRequest request) {
        return ApiClient.getServerApi().getWithdrawListV2(request);
    }

    public Observable<BaseResponse<Integer>> submit(GetMoneyRequest request) {
        return ApiClient.getServerApi().payWithdraw(request);
    }
}
