/*
 * Holds an app name, a user id and an int step number in public fields, each with a getter and
 * setter.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class StepBubbleRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    /**
     * This is a primitive int, so a step number that is never set reads as 0. Negative values are
     * not rejected here.
     */
    public int stepNum;

    public String getAppname() {
        return appname;
    }

    public int getStepNum() {
        return stepNum;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
