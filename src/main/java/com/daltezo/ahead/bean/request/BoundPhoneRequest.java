package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Binds a phone number with the code the user received.
 */
public class BoundPhoneRequest extends BaseEntity {
    public String appname;
    public int code;
    public String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
