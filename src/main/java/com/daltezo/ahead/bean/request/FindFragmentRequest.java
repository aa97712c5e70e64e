package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Queries the user's debris progress.
 */
public class FindFragmentRequest extends BaseEntity {
    public String userUuid;
    public String appname;

    public FindFragmentRequest(String userUuid, String appname) {
        this.userUuid = userUuid;
        this.appname = appname;
    }
}
