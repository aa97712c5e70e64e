package com.daltezo.ahead;

import android.content.Context;

/**
 * Stand-in for the UROI ad-return tracker (not served): started with the app id, takes ad show and
 * click events; it keeps the app id and debug flag and sends nothing.
 */
public class UroiTracker {
    public static Context context;
    public static String appId;
    public static boolean debug;

    public static void init(Context context, String appId) {
        UroiTracker.context = context;
        UroiTracker.appId = appId;
    }

    public static void setDebug(boolean debug) {
        UroiTracker.debug = debug;
    }

    public static void report(AdInfo adInfo) {
    }
}
