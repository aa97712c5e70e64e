package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The user's step info.
 */
public class StepInfoResponse extends BaseEntity {
    public int stepNumber;
    public int targetStepNumber;

    public int getStepNumber() {
        return stepNumber;
    }

    public int getTargetStepNumber() {
        return targetStepNumber;
    }
}
