package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Logs in again as a known user.
 */
public class LoginUserRequest extends BaseEntity {
    public String userUuid;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
