package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Asks to multiply a reward the user just got.
 */
public class DoubleCoinRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    public int multiple;
    public String reason;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
