package com.daltezo.ahead.bean.event;

import com.daltezo.ahead.bean.response.Task;

/** Announces a tap on a task of the task list. */
public class TaskEvent {
    public Task task;

    public TaskEvent(Task task) {
        this.task = task;
    }

    public Task getTask() {
        return task;
    }
}
