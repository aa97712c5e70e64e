package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Claims the reward for reaching the step target.
 */
public class GetStepTaskRewardRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    public int targetStepNum;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setTargetStepNum(int targetStepNum) {
        this.targetStepNum = targetStepNum;
    }
}
