/*
 * Holds an app name, a user id and an int id. Each field is public and also reachable through a
 * getter and setter.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class ScrapingCardGameRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    /**
     * This is a primitive int, so an id that is never set reads as 0. No value is checked or
     * rejected here.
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
