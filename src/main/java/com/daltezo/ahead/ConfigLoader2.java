package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.request.LoginUserRequest;
import com.daltezo.ahead.bean.request.LogoutRequest;
import com.daltezo.ahead.bean.request.WxLoginRequest;
import com.daltezo.ahead.bean.response.UserInfo;

/**
 * Each call forwards the request to the API from ApiClient.getActiApi(), adding no caching,
 * mapping or error handling.
 */
public class ConfigLoader2 implements LoginDataSource {


    public RxTimer<BaseResponse<UserInfo>> loginDevice(LoginDeviceRequest request) {
        return ApiClient.getActiApi().loginDevice(request);
    }

    public RxTimer<BaseResponse<UserInfo>> loginUser(LoginUserRequest request) {
        return ApiClient.getActiApi().loginUser(request);
    }

    public RxTimer<BaseResponse<UserInfo>> wxLogin(WxLoginRequest request) {
        return ApiClient.getActiApi().wxLogin(request);
    }


    /**
     * Logout yields a String payload, unlike the login calls, which carry UserInfo.
     */
    public RxTimer<BaseResponse<String>> logout(LogoutRequest request) {
        return ApiClient.getActiApi().logout(request);
    }
}
