package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.BoundPhoneRequest;
import com.daltezo.ahead.bean.request.SendMessageRequest;

import io.reactivex.Observable;

/**
 * Phone binding calls of the server API.
 */
public class PhoneModel {

    public Observable<BaseResponse<String>> sendVerifyCode(SendMessageRequest request) {
        return ApiClient.getServerApi().sendCode(request);
    }

    public Observable<BaseResponse<String>> bindPhone(BoundPhoneRequest request) {
        return ApiClient.getServerApi().bindPhone(request);
    }
}
