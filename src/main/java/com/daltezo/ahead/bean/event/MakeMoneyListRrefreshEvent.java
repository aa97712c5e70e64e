package com.daltezo.ahead.bean.event;

/** Asks the task lists to refresh after the task with this id changed. */
public class MakeMoneyListRrefreshEvent {
    public final int taskId;

    public MakeMoneyListRrefreshEvent(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }
}
