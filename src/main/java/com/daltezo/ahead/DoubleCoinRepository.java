package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.DoubleCoinRequest;
import com.daltezo.ahead.bean.response.DoubleCoinResponse;

import io.reactivex.Observable;

/**
 * Coin doubling call of the server API.
 */
public class DoubleCoinRepository {

    public Observable<BaseResponse<DoubleCoinResponse>> fetch(DoubleCoinRequest request) {
        return ApiClient.getServerApi().doubleCoin(request);
    }
}
