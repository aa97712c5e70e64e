package com.daltezo.ahead;

import android.os.SystemClock;

/**
 * Times how long a countdown page stays on screen: start names the page, stop reports the seconds
 * it was shown, reset drops the timing without a report.
 */
public class CountDownTracker {
    public static final CountDownTracker instance = new CountDownTracker();
    public String page;
    public long startTime;

    public static CountDownTracker getInstance() {
        return instance;
    }

    public void start(String page) {
        this.page = page;
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (page != null) {
            EventTracker.track("countDownPageStay", "page", page, "seconds",
                    String.valueOf((SystemClock.elapsedRealtime() - startTime) / 1000));
        }
        reset();
    }

    public void reset() {
        page = null;
    }
}
