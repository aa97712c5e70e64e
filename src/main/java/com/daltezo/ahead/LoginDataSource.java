package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.request.LoginUserRequest;
import com.daltezo.ahead.bean.request.LogoutRequest;
import com.daltezo.ahead.bean.request.WxLoginRequest;
import com.daltezo.ahead.bean.response.UserInfo;

import io.reactivex.Observable;

/**
 * The login calls.
 */
public interface LoginDataSource {
    Observable<BaseResponse<UserInfo>> loginDevice(LoginDeviceRequest request);

    Observable<BaseResponse<UserInfo>> loginUser(LoginUserRequest request);

    Observable<BaseResponse<UserInfo>> loginWx(WxLoginRequest request);

    Observable<BaseResponse<String>> logout(LogoutRequest request);
}
