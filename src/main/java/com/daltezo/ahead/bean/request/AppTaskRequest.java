package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;
import java.util.List;

/**
 * Reports app task states (install, video) for a reward.
 */
public class AppTaskRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    public List<TaskList> taskList;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setTaskList(List<TaskList> taskList) {
        this.taskList = taskList;
    }

    public static class TaskList extends BaseEntity {
        public int taskId;
        public int status;

        public TaskList(int taskId, int status) {
            this.taskId = taskId;
            this.status = status;
        }
    }
}
