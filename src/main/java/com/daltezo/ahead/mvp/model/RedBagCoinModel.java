/*
 * Builds the network requests for red-bag coin rewards and the new-user red-bag reward by passing
 * each request object to the server API from ApiClient. Nothing here subscribes to the returned
 * Observable, so scheduling, error handling and reading the response are left to the caller.
 */
package com.daltezo.ahead.mvp.model;

import android.content.Context;

import com.evvemex.base.framework.BaseResponse;
import io.reactivex.Observable;
import com.daltezo.ahead.ApiClient;
import com.daltezo.ahead.DataModel;
import com.daltezo.ahead.bean.request.NewUserRedBagRequest;
import com.daltezo.ahead.bean.request.RedBagCoinRequest;
import com.daltezo.ahead.bean.response.NewUserRedBagResponse;
import com.daltezo.ahead.bean.response.RedBagCoinResponse;

public class RedBagCoinModel implements DataModel {
    /**
     * The context is accepted but not used or stored.
     */
    public RedBagCoinModel(Context context) {

    }

    public Observable<BaseResponse<RedBagCoinResponse>> requestRedBagCoin(RedBagCoinRequest request) {
        return ApiClient.getServerApi().addRedBagCoin(request);
    }

    public Observable<BaseResponse<NewUserRedBagResponse>> requestNewUserRedBag(NewUserRedBagRequest request) {
        return ApiClient.getServerApi().newUserReward(request);
    }
}
