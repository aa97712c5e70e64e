package com.daltezo.ahead;

/**
 * Announces the result of the install tasks; on success it carries the status values reported for
 * the three install tasks.
 */
public class PendingInstallEvent {
    public boolean success;
    public int taskId;
    public int taskType;
    public int taskPosition;
}
