package com.daltezo.ahead;

/**
 * Stand-in for the ad SDK's usage statistics (not served): counts retries and attempts in memory
 * and reports nothing.
 */
public class UsageTracker {

    public static final UsageTracker instance = new UsageTracker();

    public int retryCount;
    public int attemptCount;

    public static UsageTracker getInstance() {
        return instance;
    }

    public synchronized void incrementRetryCount() {
        retryCount++;
    }

    public synchronized void incrementAttemptCount() {
        attemptCount++;
    }

    public synchronized int getRetryCount() {
        return retryCount;
    }

    public synchronized int getAttemptCount() {
        return attemptCount;
    }

    public void onAdShow(boolean valid, double ecpm, String unitId) {
    }

    public void onAdShown(boolean valid, double ecpm, String scene) {
        onAdShow(valid, ecpm, scene);
    }
}
