package com.daltezo.ahead.bean.event;

/** Posted when a play guide dialog of the playback scene is cancelled; the walk page makes that task breathe. */
public class TaskBreathEvent {
    public String taskName;

    public TaskBreathEvent(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }
}
