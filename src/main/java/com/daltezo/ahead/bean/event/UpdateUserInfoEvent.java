package com.daltezo.ahead.bean.event;

import com.daltezo.ahead.bean.response.UserInfo;

/** Posted after the user info was updated and saved; carries it. */
public class UpdateUserInfoEvent {
    public UserInfo userInfo;

    public UpdateUserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
