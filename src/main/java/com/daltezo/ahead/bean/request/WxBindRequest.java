/*
 * Holds an app name, a user id and a code string in public fields with accessors. All three are
 * null until set, since there is no constructor.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class WxBindRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    /**
     * This is a plain String with no check on its length or content here.
     */
    public String code;

    public String getAppname() {
        return appname;
    }

    public String getCode() {
        return code;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
