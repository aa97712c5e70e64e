/*
 * Holds an app name and a user id, open both as public fields and through accessors. There is no
 * constructor, so both values are null until assigned.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class NewUserRewardRequest extends BaseEntity {
    public String appname;
    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
