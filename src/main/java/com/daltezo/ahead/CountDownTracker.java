package com.daltezo.ahead;

import android.os.SystemClock;

/**
 * Times how long a page stays up: start(page) begins timing it, reset() reports the seconds spent
 * on it and stops.
 */
public class CountDownTracker {
    private static final CountDownTracker INSTANCE = new CountDownTracker();

    private String page;
    private long startTime;

    public static CountDownTracker getInstance() {
        return INSTANCE;
    }

    public void start(String page) {
        this.page = page;
        startTime = SystemClock.elapsedRealtime();
    }

    public void reset() {
        if (page != null) {
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            EventTracker.track("pageStayTime", "page", page, "seconds", String.valueOf(seconds));
        }
        page = null;
    }
}
