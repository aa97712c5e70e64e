package com.ui;

/** Whether a full-screen ad is on screen now, so the app's own screens can hold back. */
public final class ActivityListenerHolder {
    private static volatile boolean adShowing;

    private ActivityListenerHolder() {
    }

    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }
}
