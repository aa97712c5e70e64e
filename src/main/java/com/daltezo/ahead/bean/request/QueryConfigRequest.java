/*
 * Carries an app name and a user id for one query. Both are set field by field, since there is no
 * constructor, and both read as null until then.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class QueryConfigRequest extends BaseEntity {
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
