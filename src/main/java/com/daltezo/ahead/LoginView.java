package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.UserInfo;

/**
 * View of LoginPresenter: told of the user a login returned; the loading and login-result hooks do
 * nothing unless the view overrides them.
 */
public interface LoginView extends BaseView {

    void onUserInfoLoaded(UserInfo userInfo);

    default void hideLoading() {
    }

    default void setLoginSuccess(boolean success) {
    }

    default void onAdLoad(String adCode) {
    }

    default void onRequestFailed(String message) {
    }

    default void onError(String message) {
    }
}
