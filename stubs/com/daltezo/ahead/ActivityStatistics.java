package com.daltezo.ahead;

import android.app.Activity;

/** Stand-in for the Umeng page statistics (not served): told of each activity's life; records nothing. */
public class ActivityStatistics {
    private static final ActivityStatistics INSTANCE = new ActivityStatistics();

    public static ActivityStatistics getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
