package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.TurntableGameRequest;
import com.daltezo.ahead.bean.request.TurntableToCoinRequest;
import com.daltezo.ahead.bean.response.DoubleCoinResponse;
import com.daltezo.ahead.bean.response.TurntableToCoinResponse;

import io.reactivex.Observable;

/**
 * Lucky wheel calls of the server API.
 */
public class TurntableApi {

    public Observable<BaseResponse<DoubleCoinResponse>> turntableGame(TurntableGameRequest request) {
        return ApiClient.getServerApi().turntableGameVideo(request);
    }

    public Observable<BaseResponse<TurntableToCoinResponse>> turntableToCoin(TurntableToCoinRequest request) {
        return ApiClient.getServerApi().turntableToCoin(request);
    }
}
