package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * One task the user can do for coins.
 */
public class Task extends BaseEntity {
    public int taskId;
    public String taskName;
    public int taskCoin;
    public int taskOrder;
    public int currentCount;
    public int taskMaxCount;
    public long taskDelayIssuance;
    public long taskPeriod;
    public String taskUrl;
    public boolean showBreatheAnim;

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskCoin() {
        return taskCoin;
    }

    public int getTaskOrder() {
        return taskOrder;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public long getTaskDelayIssuance() {
        return taskDelayIssuance;
    }

    public long getTaskPeriod() {
        return taskPeriod;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public boolean isShowBreatheAnim() {
        return showBreatheAnim;
    }

    public void setShowBreatheAnim(boolean showBreatheAnim) {
        this.showBreatheAnim = showBreatheAnim;
    }
}
