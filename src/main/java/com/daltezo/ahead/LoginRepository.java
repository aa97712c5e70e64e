/*
 * Implements LoginDataSource by forwarding each login and logout request to the matching call on
 * ApiClient.getActiApi() and returning that Observable unchanged. Device, user and Wx logins yield
 * a BaseResponse of UserInfo, and logout yields a BaseResponse of String. The class holds no
 * state; each method only delegates.
 */
package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.request.LoginUserRequest;
import com.daltezo.ahead.bean.request.LogoutRequest;
import com.daltezo.ahead.bean.request.WxLoginRequest;
import com.daltezo.ahead.bean.response.UserInfo;
import io.reactivex.Observable;

public class LoginRepository implements LoginDataSource {


    public Observable<BaseResponse<UserInfo>> loginDevice(LoginDeviceRequest request) {
        return ApiClient.getActiApi().loginDevice(request);
    }

    public Observable<BaseResponse<UserInfo>> loginUser(LoginUserRequest request) {
        return ApiClient.getActiApi().loginUser(request);
    }

    public Observable<BaseResponse<UserInfo>> loginWx(WxLoginRequest request) {
        return ApiClient.getActiApi().loginWx(request);
    }


    public Observable<BaseResponse<String>> logout(LogoutRequest request) {
        return ApiClient.getActiApi().logout(request);
    }
}
