package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Opens the new-user red bag.
 */
public class NewUserRedBagRequest extends BaseEntity {
    public String appname;
    public int type;
    public String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
