/*
 * Gathers an app name, a version, a user id and five further strings named androidId, imei, mac,
 * oaid and ua into one request object. Every field is a public String with a matching getter and
 * setter. There is no constructor, so callers fill in only the values they have, and every value
 * left out stays null.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class SecondDayStayRequest extends BaseEntity {
    public String appname;
    /**
     * Version is held as a String, so this class does no numeric parsing or ordering of versions.
     */
    public String version;
    public String userUuid;
    public String androidId;
    public String imei;
    public String mac;
    public String oaid;
    public String ua;

    public String getAndroidId() {
        return androidId;
    }

    public String getAppname() {
        return appname;
    }

    public String getImei() {
        return imei;
    }

    public String getMac() {
        return mac;
    }

    public String getOaid() {
        return oaid;
    }

    public String getUa() {
        return ua;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getVersion() {
        return version;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
