/*
 * Holds an app name, a user id and a task id in public fields, each with a getter and setter.
 */
package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class UrlTaskRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    /**
     * Task id is a long here, while the ids in ScrapingCardGameRequest and TurntableToCoinRequest
     * are int. An unset task id reads as 0.
     */
    public long taskId;

    public String getAppname() {
        return appname;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
