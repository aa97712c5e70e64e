/*
 * Carries a user id and an int code with getters and setters. It has no app name field, unlike
 * most request classes alongside it.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class UpdateUserCodeRequest extends BaseEntity {

    public String userUuid;
    /**
     * This is a primitive int, so a code that is never set reads as 0, not null. That differs from
     * the Integer of the same name in UpdateRequest.
     */
    public int fatherInvatitionCode;

    public int getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setFatherInvatitionCode(int fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
