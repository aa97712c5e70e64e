package com.daltezo.ahead;

import android.util.Log;

/** Stand-in for the analytics SDK's logger (not served): errors go to the Android log. */
public class TrackerLog {

    public static void error(String msg, Throwable error) {
        Log.e("TrackerLog", msg, error);
    }
}
