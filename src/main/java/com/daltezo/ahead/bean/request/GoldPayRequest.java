package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Pays a withdrawal to an account.
 */
public class GoldPayRequest extends BaseEntity {
    public String amount;
    public String grade;
    public String appname;
    public String version;
    public String userUuid;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
