/*
 * Bundles a user id, an app name and a count into one request. The constructor fills all three,
 * and setters or the public fields can change them afterwards.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseRequest;

public class PacketRainRequest extends BaseRequest {
    public String userUuid;

    public String appname;

    /**
     * This is a plain int with no bounds check here. Zero or negative counts pass through
     * unchanged.
     */
    public int count;

    /**
     * Takes user id first and app name second, the same order as LuckRequest's constructor.
     */
    public PacketRainRequest(String userUuid, String appname, int count) {
        this.userUuid = userUuid;
        this.appname = appname;
        this.count = count;
    }

    public String getAppname() {
        return appname;
    }

    public int getCount() {
        return count;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
