/*
 * Carries only an app name, with no user id, in a public field that is null until set.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class QueryConfigRequestV2 extends BaseEntity {
    public String appname;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
