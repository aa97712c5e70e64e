package com.daltezo.ahead.bean.event;

/** What the step notification shows: today's steps and the walk tab's tip; onOff says whether it shows. */
public class StepCountNotityBean {
    public String message;
    public boolean onOff;
    public int stepCount;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
