package com.daltezo.ahead;

/**
 * TEMPORARY minimal version written by the issue-4 helper so that the network path builds before
 * the owner's class is merged: only the members the network path calls. Replace with the owner's version.
 */
public class UsageTracker {
    public static final UsageTracker instance = new UsageTracker();
    public int retryCount;

    public static UsageTracker getInstance() {
        return instance;
    }

    public void incrementRetryCount() {
        retryCount++;
    }
}
