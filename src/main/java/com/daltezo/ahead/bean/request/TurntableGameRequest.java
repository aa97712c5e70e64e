/*
 * Holds the same two fields as TurntableGameCfgRequest, an app name and a user id, as public
 * Strings with accessors.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class TurntableGameRequest extends BaseEntity {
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
