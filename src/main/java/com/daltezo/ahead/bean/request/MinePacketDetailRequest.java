/*
 * Holds an app name and a user id behind getters and setters. It extends no base class, and both
 * fields stay null until they are set.
 */
package com.daltezo.ahead.bean.request;

public class MinePacketDetailRequest {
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
