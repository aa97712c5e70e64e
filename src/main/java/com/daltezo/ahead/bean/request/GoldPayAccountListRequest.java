package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Lists the withdrawal accounts of the user.
 */
public class GoldPayAccountListRequest extends BaseEntity {
    public String appname;
    public String userUuid;

    public GoldPayAccountListRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }
}
