package com.daltezo.ahead;

/**
 * Stand-in for the ad SDK's remote strategy client (not served): told when a page resumes;
 * records nothing.
 */
public class ActivityTracker {

    public static final ActivityTracker instance = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void trackResume() {
    }
}
