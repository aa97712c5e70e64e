/*
 * Holds an app name, a code and a device code as public Strings with accessors. Unlike
 * WxBindRequest, it has no userUuid field.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class WxLoginRequest extends BaseEntity {
    public String appname;
    public String code;
    /**
     * Sits alongside code as a separate String. Setting one never changes the other.
     */
    public String deviceCode;

    public String getAppname() {
        return appname;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
