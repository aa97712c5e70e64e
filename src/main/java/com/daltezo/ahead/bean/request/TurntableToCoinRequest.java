package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Holds an app name, a user id and an int id in public fields, each with a getter and setter.
 */
public class TurntableToCoinRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    /**
     * This is a primitive int, so an unset id reads as 0 rather than null. No range is enforced
     * here.
     */
    public int id;

    public String getAppname() {
        return appname;
    }

    public int getId() {
        return id;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
