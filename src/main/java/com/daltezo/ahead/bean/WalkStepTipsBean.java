/*
 * Holds a step-reward tip: step counts, a message and button text, all public with getters and
 * setters and no checks. There are two constructors and no no-argument one, so every instance is
 * built with at least the first four values.
 */
package com.daltezo.ahead.bean;

import com.evvemex.base.framework.BaseEntity;

public class WalkStepTipsBean extends BaseEntity {
    public int rewardStep;
    public String message;
    public int lastStep;
    public String buttonMsg;
    public int maxRewardStep;

    /**
     * Leaves maxRewardStep at its default 0; use the five-argument constructor or setMaxRewardStep
     * to give it a value.
     */
    public WalkStepTipsBean(int rewardStep, String message, int lastStep, String buttonMsg) {
        this.rewardStep = rewardStep;
        this.message = message;
        this.lastStep = lastStep;
        this.buttonMsg = buttonMsg;
    }

    public String getButtonMsg() {
        return buttonMsg;
    }

    public int getLastStep() {
        return lastStep;
    }

    public int getMaxRewardStep() {
        return maxRewardStep;
    }

    public String getMessage() {
        return message;
    }

    public int getRewardStep() {
        return rewardStep;
    }

    public void setButtonMsg(String buttonMsg) {
        this.buttonMsg = buttonMsg;
    }

    public void setLastStep(int lastStep) {
        this.lastStep = lastStep;
    }

    public void setMaxRewardStep(int maxRewardStep) {
        this.maxRewardStep = maxRewardStep;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRewardStep(int rewardStep) {
        this.rewardStep = rewardStep;
    }

    /**
     * Repeats the four-argument constructor's assignments and adds maxRewardStep, so both
     * constructors need the same change when a field is added.
     */
    public WalkStepTipsBean(int rewardStep, String message, int lastStep, String buttonMsg, int maxRewardStep) {
        this.rewardStep = rewardStep;
        this.message = message;
        this.lastStep = lastStep;
        this.buttonMsg = buttonMsg;
        this.maxRewardStep = maxRewardStep;
    }
}
