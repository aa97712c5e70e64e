package com.daltezo.ahead;

/**
 * Stand-in for the ad SDK's user-action tracker (not served): action codes and ad shows; records
 * nothing.
 */
public class ActionTracker {

    public static final ActionTracker instance = new ActionTracker();

    public static ActionTracker getInstance() {
        return instance;
    }

    public void init() {
    }

    public void track(int action) {
    }

    public void report(int action) {
    }

    public void onAdShow(boolean valid, double ecpm, String unitId) {
    }

    public void onAdShown(boolean valid, double ecpm, String scene) {
        onAdShow(valid, ecpm, scene);
    }
}
