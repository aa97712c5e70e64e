/*
 * Holds an app name and a user id, both required by its only constructor. That constructor also
 * rules out a no-argument form.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class QueryIdiomDetailRequest extends BaseEntity {
    public String appname;
    public String userUuid;

    /**
     * Takes app name first and user id second. This is the reverse of LuckRequest and
     * PacketRainRequest, so positional String arguments must follow this order.
     */
    public QueryIdiomDetailRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }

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
