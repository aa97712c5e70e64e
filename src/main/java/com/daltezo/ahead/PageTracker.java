package com.daltezo.ahead;

import android.os.SystemClock;

/**
 * The page being shown for tracking: its name and since when; reset when it closes.
 */
public class PageTracker {
    public static String page;
    public static long shownAt;

    public static void trackPage(String name) {
        page = name;
        shownAt = SystemClock.elapsedRealtime();
    }

    public static void reset() {
        page = null;
        shownAt = 0L;
    }
}
