/*
 * Packs a user id, an app name and an int flag into one request object through its three-argument
 * constructor. All three values stay readable and replaceable later, either through the public
 * fields or through the matching getters and setters.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseRequest;

public class LuckRequest extends BaseRequest {
    public String userUuid;

    public String appname;

    /**
     * This is a plain int, so any value is accepted. Nothing here limits it to 0 and 1 or checks
     * its range.
     */
    public int isPrerogative;

    /**
     * Arguments go in the order user id, app name, flag. The order must match at each call site,
     * because the two Strings would swap silently.
     */
    public LuckRequest(String userUuid, String appname, int isPrerogative) {
        this.userUuid = userUuid;
        this.appname = appname;
        this.isPrerogative = isPrerogative;
    }

    public String getAppname() {
        return appname;
    }

    public int getIsPrerogative() {
        return isPrerogative;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setIsPrerogative(int isPrerogative) {
        this.isPrerogative = isPrerogative;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
