/*
 * Holds an app name, a user id and a phone string in public fields with accessors. Nothing is set
 * at construction, so unfilled fields are null.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class SendMessageRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    /**
     * This is kept as a plain String. This class checks neither its format nor its length.
     */
    public String phone;

    public String getAppname() {
        return appname;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
