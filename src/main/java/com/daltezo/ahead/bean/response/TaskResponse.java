package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;
import java.util.List;

/**
 * A group of tasks of one type.
 */
public class TaskResponse extends BaseEntity {
    public int taskTypeId;
    public String taskTypeName;
    public List<Task> taskItemList;

    public int getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(int taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public List<Task> getTaskItemList() {
        return taskItemList;
    }

    public void setTaskItemList(List<Task> taskItemList) {
        this.taskItemList = taskItemList;
    }
}
